/*
 * Binds layout item_color: inflate loads it under an optional parent and calls bind, which finds
 * imageView5 and imageViewCheck below the root and stores them with the ConstraintLayout root in
 * final fields. A view inflated some other way can be passed to bind directly, as long as it has
 * the same root type and IDs.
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

/**
 * item的xml映射文件
 * item_color
 */
public final class ItemColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageViewCheck;

  private ItemColorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView5,
      @NonNull ImageView imageViewCheck) {
    this.rootView = rootView;
    this.imageView5 = imageView5;
    this.imageViewCheck = imageViewCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still lets the parent supply layout params;
    // attaching happens only when the flag asks for it.
    View root = inflater.inflate(R.layout.item_color, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      // Reached only if imageView5 was found, so when both views are missing the error names
      // imageView5.
      id = R.id.imageViewCheck;
      ImageView imageViewCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCheck == null) {
        break missingId;
      }

      // The cast requires the root of item_color to be a ConstraintLayout.
      return new ItemColorBinding((ConstraintLayout) rootView, imageView5, imageViewCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
