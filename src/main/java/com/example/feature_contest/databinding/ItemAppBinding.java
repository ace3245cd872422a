/*
 * Binds the item_app layout, with a cardView, a label and a preview image under a ConstraintLayout
 * root. The inflate overloads create the view, and when asked they add it to a parent before
 * handing it to bind. bind resolves the three ids in order, cardView then label then preview, and
 * reports the first absent one as a NullPointerException. Its two-part lookup matches the other
 * bindings in this package.
 */
package com.example.feature_contest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.feature_contest.R;

public final class ItemAppBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CardView cardView;

  public final TextView label;

  public final ImageView preview;

  private ItemAppBinding(ConstraintLayout rootView, CardView cardView,
      TextView label, ImageView preview) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.label = label;
    this.preview = preview;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemAppBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Receives the container that this item will go into, so the inflater can create matching layout
   * params. The item is added to the container only when attachToParent is true.
   */
  public static ItemAppBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemAppBinding bind(View rootView) {
    int id;
    // Every lookup assigns id first, so if the block ends early, id identifies the child that
    // returned null.
    missingId: {
      id = R.id.cardView;
      // Here cardView is a child card inside a ConstraintLayout root, unlike item_contest, whose
      // root is itself a card.
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.preview;
      ImageView preview = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      // Only reached when cardView, label and preview were all found. The root cast requires a
      // ConstraintLayout.
      return new ItemAppBinding((ConstraintLayout) rootView, cardView, label, preview);
    }
    // Builds the message from the resource name rather than the raw integer, so the missing view
    // can be identified in the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
