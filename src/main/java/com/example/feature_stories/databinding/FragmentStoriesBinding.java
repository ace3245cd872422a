/*
 * Binds the stories list layout: a FrameLayout root holding a RecyclerView with id stories. Both
 * inflate overloads inflate the layout without attaching it, attach it by hand if asked, and then
 * call bind. bind looks up the RecyclerView and returns the binding. If the view is not found, it
 * throws with the view's resource name instead.
 */
package com.example.feature_stories.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.feature_stories.R;

public final class FragmentStoriesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView stories;

  private FragmentStoriesBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView stories) {
    this.rootView = rootView;
    this.stories = stories;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, the addView call below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoriesBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the missing view.
    int id;
    // A break leaves this block and skips the return, landing on the throw below. The block ends
    // normally only by returning the finished binding.
    missingId: {
      id = R.id.stories;
      // The lookup searches the views under rootView, not rootView itself. If rootView is not a
      // ViewGroup, the result is null and the missing-view error follows.
      RecyclerView stories = ViewBindings.findChildViewById(rootView, id);
      if (stories == null) {
        break missingId;
      }

      // If the root is not a FrameLayout, this cast throws ClassCastException.
      return new FragmentStoriesBinding((FrameLayout) rootView, stories);
    }
    // The name comes in package:type/entry form. With the list missing, for example, the message
    // ends in ":id/stories".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
