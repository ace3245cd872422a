/*
 * Binds the item_brush_color layout by resolving its four required image views under a
 * ConstraintLayout root. Callers either inflate a new row, which passes straight to bind, or bind
 * an existing view. In both cases the instance is built only once all four lookups succeed, and
 * otherwise an exception names the first view that was missing.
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

public final class ItemBrushColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView check;

  @NonNull
  public final ImageView checkBackground;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconBackground;

  private ItemBrushColorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView check,
      @NonNull ImageView checkBackground, @NonNull ImageView icon,
      @NonNull ImageView iconBackground) {
    this.rootView = rootView;
    this.check = check;
    this.checkBackground = checkBackground;
    this.icon = icon;
    this.iconBackground = iconBackground;
  }

@NonNull
public static ItemBrushColorBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

@NonNull
public static ItemBrushColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
// Passing parent with attach set to false lets the inflater build the root's layout params from
// the container without adding it; the optional addView follows.
View root = inflater.inflate(R.layout.item_brush_color, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

@NonNull
public static ItemBrushColorBinding bind(@NonNull View rootView) {
  int id;
  // Lookups run in declaration order, and id tracks the current one so the thrown message names
  // the first absent view.
  missingId: {
    id = R.id.check;
    ImageView check = ViewBindings.findChildViewById(rootView, id);
    if (check == null) {
      break missingId;
    }

    id = R.id.check_background;
    ImageView checkBackground = ViewBindings.findChildViewById(rootView, id);
    if (checkBackground == null) {
      break missingId;
    }

    id = R.id.icon;
    ImageView icon = ViewBindings.findChildViewById(rootView, id);
    if (icon == null) {
      break missingId;
    }

    id = R.id.icon_background;
    ImageView iconBackground = ViewBindings.findChildViewById(rootView, id);
    if (iconBackground == null) {
      break missingId;
    }

    // Every argument here was checked for null above; the root cast throws ClassCastException for
    // a root that is not a ConstraintLayout.
    return new ItemBrushColorBinding((ConstraintLayout) rootView, check, checkBackground, icon,
        iconBackground);
  }
  // getResourceName gives the qualified name; for example, a missing check_background yields a
  // message ending in :id/check_background.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}

@Override
@NonNull
public ConstraintLayout getRoot() {
return rootView;
}
}
