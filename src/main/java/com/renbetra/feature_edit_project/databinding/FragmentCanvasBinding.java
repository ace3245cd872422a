/*
 * Binds the fragment_canvas layout to five ImageView fields, background, clothes, drawn, drawnLive
 * and model, under a ConstraintLayout root. inflate creates the tree without attaching it, then
 * bind resolves each ID in that order. bind either returns the binding or throws, naming the first
 * absent view.
 */
package com.renbetra.feature_edit_project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbetra.feature_edit_project.R;

public final class FragmentCanvasBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView background;

  public final ImageView clothes;

  public final ImageView drawn;

  public final ImageView drawnLive;

  public final ImageView model;

  private FragmentCanvasBinding(ConstraintLayout rootView,
      ImageView background, ImageView clothes, ImageView drawn,
      ImageView drawnLive, ImageView model) {
    this.rootView = rootView;
    this.background = background;
    this.clothes = clothes;
    this.drawn = drawn;
    this.drawnLive = drawnLive;
    this.model = model;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentCanvasBinding inflate(LayoutInflater inflater) {
    // Overload with no parent; the root is returned detached, and the caller must add it to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  public static FragmentCanvasBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view equal to the layout root, which bind casts; a true
    // flag would return parent instead.
    View root = inflater.inflate(R.layout.fragment_canvas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCanvasBinding bind(View rootView) {
    // Leaves the block at the first missing view; id then holds its ID.
    int id;
    // With background and clothes present but drawn missing, the break fires at drawn. The message
    // then names drawn, and drawn_live and model are not searched.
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

      // The root cast assumes a ConstraintLayout; a layout with another root type throws
      // ClassCastException here.
      return new FragmentCanvasBinding((ConstraintLayout) rootView, background, clothes, drawn,
          drawnLive, model);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
