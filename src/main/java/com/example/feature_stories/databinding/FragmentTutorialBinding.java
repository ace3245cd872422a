/*
 * Binds the tutorial layout: a FrameLayout root holding a FragmentContainerView for the stories
 * and three TextViews, two for descriptions and one for the title. inflate builds the tree
 * unattached, attaches it if asked, and calls bind. bind checks the four children one at a time in
 * the order they appear below. It returns a binding holding all four, or throws naming the first
 * child not found.
 */
package com.example.feature_stories.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.feature_stories.R;

public final class FragmentTutorialBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is a FragmentContainerView, not a plain layout, so the tutorial screen hosts a fragment
   * in this slot.
   */
  @NonNull
  public final FragmentContainerView containerForStories;

  @NonNull
  public final TextView descriptionFirst;

  @NonNull
  public final TextView descriptionSecond;

  @NonNull
  public final TextView title;

  private FragmentTutorialBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView containerForStories, @NonNull TextView descriptionFirst,
      @NonNull TextView descriptionSecond, @NonNull TextView title) {
    this.rootView = rootView;
    this.containerForStories = containerForStories;
    this.descriptionFirst = descriptionFirst;
    this.descriptionSecond = descriptionSecond;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached, so root is the FrameLayout itself; with attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the missing view.
    int id;
    // Every failed lookup breaks to the throw after this block. Reaching the end of the block
    // means the binding was returned.
    missingId: {
      id = R.id.container_for_stories;
      FragmentContainerView containerForStories = ViewBindings.findChildViewById(rootView, id);
      if (containerForStories == null) {
        break missingId;
      }

      id = R.id.description_first;
      TextView descriptionFirst = ViewBindings.findChildViewById(rootView, id);
      if (descriptionFirst == null) {
        break missingId;
      }

      id = R.id.description_second;
      TextView descriptionSecond = ViewBindings.findChildViewById(rootView, id);
      if (descriptionSecond == null) {
        break missingId;
      }

      // The title is checked last. If it and description_second are both missing, the error names
      // description_second, because that lookup fails first.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // If the root is not a FrameLayout, this cast throws ClassCastException.
      return new FragmentTutorialBinding((FrameLayout) rootView, containerForStories,
          descriptionFirst, descriptionSecond, title);
    }
    // The id holds whichever lookup failed, so the message names exactly one view, such as one
    // ending ":id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
