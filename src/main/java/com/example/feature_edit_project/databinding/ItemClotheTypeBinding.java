/*
 * Binds the item_clothe_type layout to typed fields for two image views and a text view under a
 * ConstraintLayout root. inflate and bind share one path: the view is inflated, optionally
 * attached, and then checked by bind. bind checks each required child in order and throws naming
 * the first one missing, so no partly filled instance can exist.
 */
package com.example.feature_edit_project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.feature_edit_project.R;

public final class ItemClotheTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView activeBackground;

  @NonNull
  public final ImageView activeLine;

  @NonNull
  public final TextView titleType;

  private ItemClotheTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView activeBackground, @NonNull ImageView activeLine,
      @NonNull TextView titleType) {
    this.rootView = rootView;
    this.activeBackground = activeBackground;
    this.activeLine = activeLine;
    this.titleType = titleType;
  }

@NonNull
public static ItemClotheTypeBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

@NonNull
public static ItemClotheTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
// The inflater is never asked to attach, so it returns the new root rather than parent, and that
// root is what bind needs.
View root = inflater.inflate(R.layout.item_clothe_type, parent, false);
// attachToParent true with a null parent makes addView throw a NullPointerException.
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

@NonNull
public static ItemClotheTypeBinding bind(@NonNull View rootView) {
  int id;
  // A break skips the return, and id then still holds the id of the failed lookup.
  missingId: {
    id = R.id.active_background;
    ImageView activeBackground = ViewBindings.findChildViewById(rootView, id);
    if (activeBackground == null) {
      break missingId;
    }

    id = R.id.active_line;
    ImageView activeLine = ViewBindings.findChildViewById(rootView, id);
    if (activeLine == null) {
      break missingId;
    }

    id = R.id.title_type;
    TextView titleType = ViewBindings.findChildViewById(rootView, id);
    if (titleType == null) {
      break missingId;
    }

    // The root cast assumes a ConstraintLayout root and throws ClassCastException otherwise.
    return new ItemClotheTypeBinding((ConstraintLayout) rootView, activeBackground, activeLine,
        titleType);
  }
  // For instance, a missing title_type gives a message ending in :id/title_type.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}

@Override
@NonNull
public ConstraintLayout getRoot() {
return rootView;
}
}
