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

/**
 * The type Item color binding.
 */
public final class ItemColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Image view 5.
   */
  @NonNull
  public final ImageView imageView5;

  /**
   * The Image view check.
   */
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

  /**
   * Inflate item color binding.
   *
   * @param inflater the inflater
   * @return the item color binding
   */
  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate item color binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @param attachToParent   whether to add the inflated root to the parent
   * @return the item color binding
   */
  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is the ConstraintLayout itself, then added to
    // parent only when asked; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind item color binding.
   *
   * @param rootView the root view
   * @return the item color binding
   */
  @NonNull
  public static ItemColorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, and id still holds that view's ID for the message below.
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

      // Assumes the layout root is a ConstraintLayout; otherwise the cast throws
      // ClassCastException.
      return new ItemColorBinding((ConstraintLayout) rootView, imageView5, imageViewCheck);
    }
    // Converts the failing numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
