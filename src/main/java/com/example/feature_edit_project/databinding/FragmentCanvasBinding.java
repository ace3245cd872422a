/*
 * Gives typed access to five ImageViews of the fragment_canvas layout, held under a
 * ConstraintLayout root. Both inflate overloads end in bind, which looks the five ids up in turn.
 * It either builds the binding or throws with the resource name of the first one missing. The
 * fields are final and set once by the private constructor, so a binding always points at the
 * views found when it was bound.
 */
package com.example.feature_edit_project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.feature_edit_project.R;

public final class FragmentCanvasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView clothes;

  @NonNull
  public final ImageView drawn;

  @NonNull
  public final ImageView drawnLive;

  @NonNull
  public final ImageView model;

  /**
   * Reached only from bind once all five lookups have returned non-null views.
   */
  private FragmentCanvasBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView background,
      @NonNull ImageView clothes, @NonNull ImageView drawn, @NonNull ImageView drawnLive,
      @NonNull ImageView model) {
    this.rootView = rootView;
    this.background = background;
    this.clothes = clothes;
    this.drawn = drawn;
    this.drawnLive = drawnLive;
    this.model = model;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCanvasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCanvasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach off gives the root layout params from the parent
    // while still returning the root itself for bind.
    View root = inflater.inflate(R.layout.fragment_canvas, parent, false);
    // Setting attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCanvasBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Leaving this block with break skips the return, so reaching the throw means id names the
    // missing view. With background, clothes and drawn found but drawn_live absent, the message
    // names R.id.drawn_live.
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.clothes;
      ImageView clothes = ViewBindings.findChildViewById(rootView, id);
      if (clothes == null) {
        break missingId;
      }

      id = R.id.drawn;
      ImageView drawn = ViewBindings.findChildViewById(rootView, id);
      if (drawn == null) {
        break missingId;
      }

      id = R.id.drawn_live;
      ImageView drawnLive = ViewBindings.findChildViewById(rootView, id);
      if (drawnLive == null) {
        break missingId;
      }

      id = R.id.model;
      ImageView model = ViewBindings.findChildViewById(rootView, id);
      if (model == null) {
        break missingId;
      }

      return new FragmentCanvasBinding((ConstraintLayout) rootView, background, clothes, drawn,
          drawnLive, model);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
