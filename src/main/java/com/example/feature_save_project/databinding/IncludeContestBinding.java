/*
 * Inflates include_contest or binds an existing copy of it, checking its three children by id and
 * throwing an exception that names the first missing one. FragmentSaveProjectBinding binds the
 * included banner through this class, so the save screen's banner goes through the same checks.
 */
package com.example.feature_save_project.databinding;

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

import com.example.feature_save_project.R;

/**
 * Holds typed references to the views in include_contest, the contest banner of the save screen.
 */
public final class IncludeContestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final ImageView contestAutumnPic;

  @NonNull
  public final ImageView contestBackground;

  private IncludeContestBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actionButton,
      @NonNull ImageView contestAutumnPic, @NonNull ImageView contestBackground) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contestAutumnPic = contestAutumnPic;
    this.contestBackground = contestBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeContestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeContestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added below, so bind gets this layout's root; attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.include_contest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeContestBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so that the error below can name it.
    int id;
    // A failed lookup breaks out of this block and skips construction.
    missingId: {
      id = R.id.action_button;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.contest_autumn_pic;
      ImageView contestAutumnPic = ViewBindings.findChildViewById(rootView, id);
      if (contestAutumnPic == null) {
        break missingId;
      }

      id = R.id.contest_background;
      ImageView contestBackground = ViewBindings.findChildViewById(rootView, id);
      if (contestBackground == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new IncludeContestBinding((ConstraintLayout) rootView, actionButton, contestAutumnPic,
          contestBackground);
    }
    // getResourceName gives the readable package:type/name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
