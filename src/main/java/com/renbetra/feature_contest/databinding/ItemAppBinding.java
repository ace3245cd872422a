/*
 * Wraps the item_app layout in references to its card, label and preview views under a
 * ConstraintLayout root. inflate creates the tree and hands it to bind, which checks cardView,
 * label and preview in that order. The first one not found makes bind throw a NullPointerException
 * naming its resource, so no partly filled binding is ever returned.
 */
package com.renbetra.feature_contest.databinding;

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

import com.renbetra.feature_contest.R;

public final class ItemAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView preview;

  /**
   * Private, so instances are built only by bind after every lookup has succeeded.
   */
  private ItemAppBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull TextView label, @NonNull ImageView preview) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.label = label;
    this.preview = preview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params from a parent are not applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent while attaching false lets it supply layout params without adding the
    // view; addView below runs only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break leaves the failing one there; with label and preview
    // both missing, label is reported.
    missingId: {
      id = R.id.cardView;
      // The assignment casts to CardView; a view with this id of another class throws
      // ClassCastException instead of reaching the error path.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.preview;
      ImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout, as in item_app.
      return new ItemAppBinding((ConstraintLayout) rootView, cardView, label, preview);
    }
    // Turns the integer id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
