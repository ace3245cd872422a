/*
 * Binds the item_clothes layout, which has four views found by id plus the ConstraintLayout root.
 * bind looks up arrow_for_popover, constraintLayout2, imageView5, imageViewCheck and
 * imageView_lock in order and reuses the root as itemConstraintLayout. The first id not found ends
 * bind with a NullPointerException naming it, so a returned binding has all six fields non-null.
 * The inflate methods only inflate the layout and call bind.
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

public final class ItemClothesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowForPopover;

  /**
   * A ConstraintLayout found by id below the root, unlike itemConstraintLayout, which is the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageViewCheck;

  @NonNull
  public final ImageView imageViewLock;

  @NonNull
  public final ConstraintLayout itemConstraintLayout;

  private ItemClothesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowForPopover, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ImageView imageView5, @NonNull ImageView imageViewCheck,
      @NonNull ImageView imageViewLock, @NonNull ConstraintLayout itemConstraintLayout) {
    this.rootView = rootView;
    this.arrowForPopover = arrowForPopover;
    this.constraintLayout2 = constraintLayout2;
    this.imageView5 = imageView5;
    this.imageViewCheck = imageViewCheck;
    this.imageViewLock = imageViewLock;
    this.itemConstraintLayout = itemConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClothesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClothesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root; parent, if given, only provides
    // layout params unless attachToParent adds it.
    View root = inflater.inflate(R.layout.item_clothes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClothesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrow_for_popover;
      ImageView arrowForPopover = ViewBindings.findChildViewById(rootView, id);
      if (arrowForPopover == null) {
        break missingId;
      }

      // The lookup searches the whole subtree below the root, so this layout is found at any
      // depth.
      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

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

      // With the other four views present and this one absent, id equals R.id.imageView_lock at
      // the break, and the exception names that id.
      id = R.id.imageView_lock;
      ImageView imageViewLock = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLock == null) {
        break missingId;
      }

      // Obtained by casting the root, since the id search does not include rootView itself.
      ConstraintLayout itemConstraintLayout = (ConstraintLayout) rootView;

      // All five lookups succeeded, so every constructor argument is non-null.
      return new ItemClothesBinding((ConstraintLayout) rootView, arrowForPopover, constraintLayout2,
          imageView5, imageViewCheck, imageViewLock, itemConstraintLayout);
    }
    // id still holds the last id assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
