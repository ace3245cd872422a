/*
 * Binds one stories list item: a ConstraintLayout root holding an avatar image, a name text, an
 * avatar container card, a contour image and a placeholder card. inflate builds item_stories
 * unattached, attaches it if asked, and calls bind. bind finds the five children in a fixed order:
 * avatar, avatar_name, container_for_avatar, contour, placeholder. It returns a binding holding
 * all of them, or throws naming the first one that is absent.
 */
package com.example.feature_stories.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.feature_stories.R;

public final class ItemStoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView avatarName;

  /**
   * Both containerForAvatar and placeholder are CardViews. A layout change that swaps one to
   * another type would make its lookup assignment below throw ClassCastException.
   */
  @NonNull
  public final CardView containerForAvatar;

  @NonNull
  public final ImageView contour;

  @NonNull
  public final CardView placeholder;

  private ItemStoriesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView avatarName, @NonNull CardView containerForAvatar,
      @NonNull ImageView contour, @NonNull CardView placeholder) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarName = avatarName;
    this.containerForAvatar = containerForAvatar;
    this.contour = contour;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached. A null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.item_stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoriesBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the missing view.
    int id;
    // Any break skips the return and reaches the throw, so this block ends only by returning a
    // binding with all five views.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_name;
      TextView avatarName = ViewBindings.findChildViewById(rootView, id);
      if (avatarName == null) {
        break missingId;
      }

      id = R.id.container_for_avatar;
      CardView containerForAvatar = ViewBindings.findChildViewById(rootView, id);
      if (containerForAvatar == null) {
        break missingId;
      }

      id = R.id.contour;
      ImageView contour = ViewBindings.findChildViewById(rootView, id);
      if (contour == null) {
        break missingId;
      }

      // The placeholder is checked last, so its absence is reported only when the other four views
      // were all found.
      id = R.id.placeholder;
      CardView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException.
      return new ItemStoriesBinding((ConstraintLayout) rootView, avatar, avatarName,
          containerForAvatar, contour, placeholder);
    }
    // The id still holds the failing lookup. If the avatar and the contour are both missing, the
    // message names the avatar, since it is looked up first, with a name ending ":id/avatar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
