/*
 * Binds one progress item: a FrameLayout root holding a SeekBar with id story_seek_bar. Both
 * inflate overloads inflate item_progress without attaching it, add it to the parent if asked, and
 * pass it to bind. bind returns a binding holding the SeekBar. If the SeekBar is not found, it
 * throws an exception carrying the view's resource name.
 */
package com.example.feature_stories.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.feature_stories.R;

public final class ItemProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SeekBar storySeekBar;

  private ItemProgressBinding(@NonNull FrameLayout rootView, @NonNull SeekBar storySeekBar) {
    this.rootView = rootView;
    this.storySeekBar = storySeekBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgressBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the missing view.
    int id;
    // A break from this block skips the return and reaches the throw, so a binding is returned
    // only when the SeekBar exists.
    missingId: {
      id = R.id.story_seek_bar;
      // The search covers the views below rootView. A root that is not a ViewGroup yields null
      // here, and the missing-view error follows.
      SeekBar storySeekBar = ViewBindings.findChildViewById(rootView, id);
      if (storySeekBar == null) {
        break missingId;
      }

      return new ItemProgressBinding((FrameLayout) rootView, storySeekBar);
    }
    // getResourceName gives package:type/entry. With the SeekBar missing, for example, the message
    // ends in ":id/story_seek_bar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
