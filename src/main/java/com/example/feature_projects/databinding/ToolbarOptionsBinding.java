/*
 * Binds the toolbar options layout, whose root ConstraintLayout holds cancel, delete and share
 * image buttons exposed as final fields. inflate without a parent delegates to the three-argument
 * overload, which inflates, optionally attaches and hands the view to bind. bind resolves the
 * buttons in order and constructs the binding only when all three exist; otherwise it throws with
 * the missing view's resource name.
 */
package com.example.feature_projects.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.feature_projects.R;

public final class ToolbarOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton cancel;

  @NonNull
  public final ImageButton delete;

  @NonNull
  public final ImageButton share;

  private ToolbarOptionsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton cancel,
      @NonNull ImageButton delete, @NonNull ImageButton share) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.delete = delete;
    this.share = share;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params while attachment happens separately below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarOptionsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run cancel, delete, share, and the first null jumps past the return: if delete is
    // missing, share is never searched and delete is reported.
    missingId: {
      id = R.id.cancel;
      ImageButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.share;
      ImageButton share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new ToolbarOptionsBinding((ConstraintLayout) rootView, cancel, delete, share);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
