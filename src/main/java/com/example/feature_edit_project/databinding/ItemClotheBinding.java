/*
 * Binds the item_clothe layout to two image views found by id and to the root ConstraintLayout.
 * The root is exposed twice, privately for getRoot and publicly as itemConstraintLayout. Both
 * inflate paths end in bind. bind throws on the first missing image view before any instance is
 * built.
 */
package com.example.feature_edit_project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.feature_edit_project.R;

public final class ItemClotheBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageViewCheck;

  /**
   * Filled from the root itself, so it is always the object getRoot returns.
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

@NonNull
public static ItemClotheBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

@NonNull
public static ItemClotheBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
// Inflating without attaching keeps the returned view as the new root, which bind needs; parent
// only contributes layout params.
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

    // Cast rather than looked up, so it never triggers the missing-id path; it requires the root
    // to be a ConstraintLayout.
    ConstraintLayout itemConstraintLayout = (ConstraintLayout) rootView;

    return new ItemClotheBinding((ConstraintLayout) rootView, imageView5, imageViewCheck,
        itemConstraintLayout);
  }
  // Only the two image view lookups can lead here; if imageView5 is absent, imageViewCheck is
  // never searched.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}

@Override
@NonNull
public ConstraintLayout getRoot() {
return rootView;
}
}
