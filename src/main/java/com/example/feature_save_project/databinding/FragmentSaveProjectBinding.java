/*
 * Either inflates fragment_save_project or binds an existing view, looking up each required child
 * by id in a fixed order and failing on the first one that is absent. The banner is bound straight
 * away to its own IncludeContestBinding, so its children are checked too. A binding is built only
 * once every view has been found.
 */
package com.example.feature_save_project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.feature_save_project.R;

/**
 * Holds typed references to the views in fragment_save_project, including a nested binding for
 * the included contest banner.
 */
public final class FragmentSaveProjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton cancel;

  @NonNull
  public final IncludeContestBinding includeContest;

  @NonNull
  public final ImageView look;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageButton save;

  @NonNull
  public final ImageButton share;

  private FragmentSaveProjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton cancel, @NonNull IncludeContestBinding includeContest,
      @NonNull ImageView look, @NonNull ProgressBar progressBar, @NonNull ImageButton save,
      @NonNull ImageButton share) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.includeContest = includeContest;
    this.look = look;
    this.progressBar = progressBar;
    this.save = save;
    this.share = share;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaveProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaveProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done below, so bind always gets
    // the layout's own root, and attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_save_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaveProjectBinding bind(@NonNull View rootView) {
    // id keeps the id last looked up, so the message for a failed lookup names that view.
    int id;
    // Each failed lookup breaks out of this labelled block to the shared error path below.
    missingId: {
      id = R.id.cancel;
      ImageButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.include_contest;
      View includeContest = ViewBindings.findChildViewById(rootView, id);
      if (includeContest == null) {
        break missingId;
      }
      // If a banner child is missing, IncludeContestBinding.bind throws for that child's id rather
      // than for include_contest.
      IncludeContestBinding binding_includeContest = IncludeContestBinding.bind(includeContest);

      id = R.id.look;
      ImageView look = ViewBindings.findChildViewById(rootView, id);
      if (look == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.save;
      ImageButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.share;
      ImageButton share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, and the cast requires the root to be a
      // ConstraintLayout.
      return new FragmentSaveProjectBinding((ConstraintLayout) rootView, cancel,
          binding_includeContest, look, progressBar, save, share);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
