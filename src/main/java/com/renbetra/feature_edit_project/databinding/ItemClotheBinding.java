/*
 * Binds the item_clothe layout, which has two image views under a ConstraintLayout root. bind
 * looks up imageView5 and then imageViewCheck, reuses the root as itemConstraintLayout and hands
 * everything to the private constructor. If either image view is absent, it throws with that id's
 * name instead of returning.
 */
package com.renbetra.feature_edit_project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbetra.feature_edit_project.R;

public final class ItemClotheBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageViewCheck;

  /**
   * The same object as the root, so getRoot and this field always return one view.
   */
  @NonNull
  public final ConstraintLayout itemConstraintLayout;

  private ItemClotheBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView5,
      @NonNull ImageView imageViewCheck, @NonNull ConstraintLayout itemConstraintLayout) {
    this.rootView = rootView;
    this.imageView5 = imageView5;
    this.imageViewCheck = imageViewCheck;
    this.itemConstraintLayout = itemConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClotheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClotheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so root is the layout root even when a parent is given.
    View root = inflater.inflate(R.layout.item_clothe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClotheBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ItemClothesBinding looks up this same id, but each bind searches only below its own
      // rootView, so the two layouts never resolve each other's views.
      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageViewCheck;
      ImageView imageViewCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCheck == null) {
        break missingId;
      }

      // Cast rather than searched, because the id search never matches rootView itself.
      ConstraintLayout itemConstraintLayout = (ConstraintLayout) rootView;

      return new ItemClotheBinding((ConstraintLayout) rootView, imageView5, imageViewCheck,
          itemConstraintLayout);
    }
    // id holds R.id.imageView5 or R.id.imageViewCheck, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
