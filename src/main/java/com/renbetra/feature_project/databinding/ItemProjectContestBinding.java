/*
 * Binds the item_project_contest layout: a CardView root with a clickable-looking TextView named
 * actionButton, description and title TextViews, and an ImageButton named selectableAnimation.
 * inflate produces the view tree, and bind resolves the four children in a fixed order. bind
 * returns a binding only when all four exist.
 */
package com.renbetra.feature_project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbetra.feature_project.R;

public final class ItemProjectContestBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final TextView contestDescription;

  @NonNull
  public final TextView contestTitle;

  @NonNull
  public final ImageButton selectableAnimation;

  private ItemProjectContestBinding(@NonNull CardView rootView, @NonNull TextView actionButton,
      @NonNull TextView contestDescription, @NonNull TextView contestTitle,
      @NonNull ImageButton selectableAnimation) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contestDescription = contestDescription;
    this.contestTitle = contestTitle;
    this.selectableAnimation = selectableAnimation;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectContestBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent, so no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectContestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true the root is added afterwards, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_project_contest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectContestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.action_button;
      // actionButton is looked up as a TextView, not a Button, so only TextView members are
      // available through the field.
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.contest_description;
      TextView contestDescription = ViewBindings.findChildViewById(rootView, id);
      if (contestDescription == null) {
        break missingId;
      }

      id = R.id.contest_title;
      TextView contestTitle = ViewBindings.findChildViewById(rootView, id);
      if (contestTitle == null) {
        break missingId;
      }

      id = R.id.selectable_animation;
      ImageButton selectableAnimation = ViewBindings.findChildViewById(rootView, id);
      if (selectableAnimation == null) {
        break missingId;
      }

      // All four views were found. The cast throws if the layout's root is not a CardView.
      return new ItemProjectContestBinding((CardView) rootView, actionButton, contestDescription,
          contestTitle, selectableAnimation);
    }
    // Example: with action_button, contest_description and contest_title present but
    // selectable_animation absent, id holds R.id.selectable_animation, and its resource name ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
