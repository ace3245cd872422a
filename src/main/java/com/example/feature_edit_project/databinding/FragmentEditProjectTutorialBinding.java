/*
 * Gives typed access to three ImageViews and one TextView of the fragment_edit_project_tutorial
 * layout, whose root must be a ConstraintLayout. Callers inflate a new tree or bind an existing
 * one, and both paths end in bind. bind resolves the four ids in the order animation,
 * paint_tutorial, premium_view_tutorial, tutorial_description. It stops at the first missing one
 * with a NullPointerException naming it.
 */
package com.example.feature_edit_project.databinding;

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

import com.example.feature_edit_project.R;

public final class FragmentEditProjectTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView animation;

  @NonNull
  public final ImageView paintTutorial;

  @NonNull
  public final ImageView premiumViewTutorial;

  @NonNull
  public final TextView tutorialDescription;

  /**
   * Called only by bind, after each of the four lookups returned a view, so the stored fields are
   * never null.
   */
  private FragmentEditProjectTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView animation, @NonNull ImageView paintTutorial,
      @NonNull ImageView premiumViewTutorial, @NonNull TextView tutorialDescription) {
    this.rootView = rootView;
    this.animation = animation;
    this.paintTutorial = paintTutorial;
    this.premiumViewTutorial = premiumViewTutorial;
    this.tutorialDescription = tutorialDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProjectTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProjectTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned value the new root, not the parent, which bind requires;
    // the parent, if any, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_edit_project_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProjectTutorialBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // A view with one of these ids but a different class fails at its assignment with
    // ClassCastException, not through the break path below.
    missingId: {
      id = R.id.animation;
      ImageView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.paint_tutorial;
      ImageView paintTutorial = ViewBindings.findChildViewById(rootView, id);
      if (paintTutorial == null) {
        break missingId;
      }

      id = R.id.premium_view_tutorial;
      ImageView premiumViewTutorial = ViewBindings.findChildViewById(rootView, id);
      if (premiumViewTutorial == null) {
        break missingId;
      }

      id = R.id.tutorial_description;
      TextView tutorialDescription = ViewBindings.findChildViewById(rootView, id);
      if (tutorialDescription == null) {
        break missingId;
      }

      return new FragmentEditProjectTutorialBinding((ConstraintLayout) rootView, animation,
          paintTutorial, premiumViewTutorial, tutorialDescription);
    }
    // Only reached by a break, so id holds the first failing lookup. If animation and
    // paint_tutorial resolve but premium_view_tutorial does not, that entry's name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
