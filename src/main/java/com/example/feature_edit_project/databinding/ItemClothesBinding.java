/*
 * Binds the item_clothes layout: five children found by id, one of them a nested ConstraintLayout,
 * plus the root ConstraintLayout, which is also published as itemConstraintLayout. bind checks the
 * children in source order and throws naming the first one that is absent. It calls the private
 * constructor only when all are present, so every field of an instance is non-null.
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

public final class ItemClothesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowForPopover;

  /**
   * A nested layout found by id and distinct from the root; unlike itemConstraintLayout, it can be
   * reported missing.
   */
  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageViewCheck;

  @NonNull
  public final ImageView imageViewLock;

  /**
   * Same object as the root returned by getRoot.
   */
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

@NonNull
public static ItemClothesBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

@NonNull
public static ItemClothesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
// Inflating with attach set to false returns the new root instead of parent; attaching, if
// requested, happens afterwards.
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

    id = R.id.constraintLayout2;
    // The explicit cast runs before the null check. Casting null is allowed, so an absent view
    // still reaches the break, while a view of another class throws ClassCastException.
    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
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

    // On failure the message uses this resource name as written, ending in :id/imageView_lock.
    id = R.id.imageView_lock;
    ImageView imageViewLock = ViewBindings.findChildViewById(rootView, id);
    if (imageViewLock == null) {
      break missingId;
    }

    // The root is cast only after all five lookups have passed, so a missing child is reported
    // before the root's type is checked.
    ConstraintLayout itemConstraintLayout = (ConstraintLayout) rootView;

    return new ItemClothesBinding((ConstraintLayout) rootView, arrowForPopover, constraintLayout2,
        imageView5, imageViewCheck, imageViewLock, itemConstraintLayout);
  }
  // id is left at the lookup that failed; for example, it is R.id.arrow_for_popover when the first
  // lookup returns null.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}

@Override
@NonNull
public ConstraintLayout getRoot() {
return rootView;
}
}
