/*
 * Inflates or attaches the stories detail item layout and keeps direct references to its fifteen
 * named child views, so callers can reach them without repeated lookups. Both inflate overloads
 * end in bind. bind looks up each view by id in a fixed order and builds the holder only once all
 * of them are found; otherwise it throws, naming the first id that was absent. The root must be a
 * ConstraintLayout and is exposed through getRoot. Every public field is final and set once in the
 * private constructor.
 */
package com.example.feature_stories.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.feature_stories.R;

public final class ItemStoriesDetailBinding implements ViewBinding {
  /**
   * Kept private and returned only by getRoot, so the root is reached through the ViewBinding
   * contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView centerItem;

  @NonNull
  public final LinearLayout containerForStories;

  @NonNull
  public final ImageButton cross;

  /**
   * Guidelines are looked up like any other view, so a layout without either one fails bind even
   * though a guideline only positions other views.
   */
  @NonNull
  public final Guideline guidelineVertical33;

  @NonNull
  public final Guideline guidelineVertical66;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final ImageButton likeImage;

  @NonNull
  public final ImageView nextItem;

  @NonNull
  public final CardView placeholder;

  @NonNull
  public final ImageView previousItem;

  @NonNull
  public final ImageView storyPreview;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ProgressBar workProgress;

  /**
   * Private, so instances come only from bind, and only after every argument has been checked to
   * be non-null.
   */
  private ItemStoriesDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull CardView cardView, @NonNull ImageView centerItem,
      @NonNull LinearLayout containerForStories, @NonNull ImageButton cross,
      @NonNull Guideline guidelineVertical33, @NonNull Guideline guidelineVertical66,
      @NonNull TextView likeCount, @NonNull ImageButton likeImage, @NonNull ImageView nextItem,
      @NonNull CardView placeholder, @NonNull ImageView previousItem,
      @NonNull ImageView storyPreview, @NonNull TextView userName,
      @NonNull ProgressBar workProgress) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.cardView = cardView;
    this.centerItem = centerItem;
    this.containerForStories = containerForStories;
    this.cross = cross;
    this.guidelineVertical33 = guidelineVertical33;
    this.guidelineVertical66 = guidelineVertical66;
    this.likeCount = likeCount;
    this.likeImage = likeImage;
    this.nextItem = nextItem;
    this.placeholder = placeholder;
    this.previousItem = previousItem;
    this.storyPreview = storyPreview;
    this.userName = userName;
    this.workProgress = workProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout parameters from a
   * container; use the three-argument form when the view will be placed in one.
   */
  @NonNull
  public static ItemStoriesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoriesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand below, while passing
    // parent still lets the inflater build layout parameters that suit it. When attachToParent is
    // true, parent must not be null, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_stories_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view inflated anywhere. The lookups run in turn, so if both like_count and
   * user_name are absent, the error names like_count because it is checked first.
   */
  @NonNull
  public static ItemStoriesDetailBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.center_item;
      ImageView centerItem = ViewBindings.findChildViewById(rootView, id);
      if (centerItem == null) {
        break missingId;
      }

      id = R.id.container_for_stories;
      LinearLayout containerForStories = ViewBindings.findChildViewById(rootView, id);
      if (containerForStories == null) {
        break missingId;
      }

      id = R.id.cross;
      ImageButton cross = ViewBindings.findChildViewById(rootView, id);
      if (cross == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_33;
      Guideline guidelineVertical33 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical33 == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_66;
      Guideline guidelineVertical66 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical66 == null) {
        break missingId;
      }

      id = R.id.like_count;
      TextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.like_image;
      ImageButton likeImage = ViewBindings.findChildViewById(rootView, id);
      if (likeImage == null) {
        break missingId;
      }

      id = R.id.next_item;
      ImageView nextItem = ViewBindings.findChildViewById(rootView, id);
      if (nextItem == null) {
        break missingId;
      }

      id = R.id.placeholder;
      CardView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.previous_item;
      ImageView previousItem = ViewBindings.findChildViewById(rootView, id);
      if (previousItem == null) {
        break missingId;
      }

      id = R.id.story_preview;
      ImageView storyPreview = ViewBindings.findChildViewById(rootView, id);
      if (storyPreview == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.work_progress;
      ProgressBar workProgress = ViewBindings.findChildViewById(rootView, id);
      if (workProgress == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout, even if every
      // child was found.
      return new ItemStoriesDetailBinding((ConstraintLayout) rootView, avatar, cardView,
          centerItem, containerForStories, cross, guidelineVertical33, guidelineVertical66,
          likeCount, likeImage, nextItem, placeholder, previousItem, storyPreview, userName,
          workProgress);
    }
    // Reached only through a break; getResourceName turns the kept numeric id into its
    // package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
