/*
 * Binds the fragment_edit_project_tutorial layout to three ImageView fields and one TextView under
 * a ConstraintLayout root. inflate builds the views unattached and passes the root to bind. bind
 * checks animation, paint_tutorial, premium_view_tutorial and tutorial_description in that order
 * and throws on the first one absent. A returned binding therefore has every field non-null.
 */
package com.renbetra.feature_edit_project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbetra.feature_edit_project.R;

public final class FragmentEditProjectTutorialBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView animation;

  public final ImageView paintTutorial;

  public final ImageView premiumViewTutorial;

  public final TextView tutorialDescription;

  private FragmentEditProjectTutorialBinding(ConstraintLayout rootView,
      ImageView animation, ImageView paintTutorial,
      ImageView premiumViewTutorial, TextView tutorialDescription) {
    this.rootView = rootView;
    this.animation = animation;
    this.paintTutorial = paintTutorial;
    this.premiumViewTutorial = premiumViewTutorial;
    this.tutorialDescription = tutorialDescription;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentEditProjectTutorialBinding inflate(LayoutInflater inflater) {
    // Uses no parent, so the root comes back detached and its layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  public static FragmentEditProjectTutorialBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so root is the layout's own view even when a parent is given;
    // the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_edit_project_tutorial, parent, false);
    // A true flag with a null parent fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentEditProjectTutorialBinding bind(View rootView) {
    // Leaves the block at the first missing view; id then holds its ID.
    int id;
    // If only tutorial_description is absent, three lookups succeed and the fourth breaks out, so
    // the message names tutorial_description.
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

      // The cast requires the layout root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown.
      return new FragmentEditProjectTutorialBinding((ConstraintLayout) rootView, animation,
          paintTutorial, premiumViewTutorial, tutorialDescription);
    }
    // Converts the ID to its resource name so the exception text is readable instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
