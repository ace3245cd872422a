/*
 * Binds the empty_content layout, a ConstraintLayout with a description TextView and an
 * illustration ImageView. It can be used on its own through inflate. FragmentProjectsBinding also
 * calls bind on the view it finds under R.id.empty_content, so that included view must have this
 * same shape.
 */
package com.renbetra.feature_project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbetra.feature_project.R;

public final class EmptyContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionEmptyProject;

  @NonNull
  public final ImageView illustrationEmptyProject;

  private EmptyContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionEmptyProject, @NonNull ImageView illustrationEmptyProject) {
    this.rootView = rootView;
    this.descriptionEmptyProject = descriptionEmptyProject;
    this.illustrationEmptyProject = illustrationEmptyProject;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false here and done manually below, so the view bind gets is always the
    // layout's own root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.empty_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.description_empty_project;
      TextView descriptionEmptyProject = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEmptyProject == null) {
        break missingId;
      }

      id = R.id.illustration_empty_project;
      ImageView illustrationEmptyProject = ViewBindings.findChildViewById(rootView, id);
      if (illustrationEmptyProject == null) {
        break missingId;
      }

      // When bind is called from FragmentProjectsBinding, this cast applies to the view found
      // under R.id.empty_content, which must therefore be a ConstraintLayout.
      return new EmptyContentBinding((ConstraintLayout) rootView, descriptionEmptyProject,
          illustrationEmptyProject);
    }
    // Example: if the description is present but the illustration is not, id holds
    // R.id.illustration_empty_project, and that name ends the message. A failure here, reached
    // through FragmentProjectsBinding, reports this inner id, not empty_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
