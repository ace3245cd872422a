/*
 * Gives typed access to the two image views of the item_brush layout, with one instance per
 * inflated root. inflate creates the view and hands it to bind. bind requires both children and
 * throws naming the first one that is absent.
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

public final class ItemBrushBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView lock;

  private ItemBrushBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView lock) {
    this.rootView = rootView;
    this.icon = icon;
    this.lock = lock;
  }

@NonNull
public static ItemBrushBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

@NonNull
public static ItemBrushBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
// The inflater never attaches, so its return value is the new root rather than parent. The
// optional addView follows separately.
View root = inflater.inflate(R.layout.item_brush, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

@NonNull
public static ItemBrushBinding bind(@NonNull View rootView) {
  int id;
  // id is reassigned before each lookup, so after a break it names the child that was not found.
  missingId: {
    id = R.id.icon;
    ImageView icon = ViewBindings.findChildViewById(rootView, id);
    if (icon == null) {
      break missingId;
    }

    id = R.id.lock;
    ImageView lock = ViewBindings.findChildViewById(rootView, id);
    if (lock == null) {
      break missingId;
    }

    // Reached only when both lookups found a view; the root must be a ConstraintLayout or the cast
    // throws.
    return new ItemBrushBinding((ConstraintLayout) rootView, icon, lock);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}

@Override
@NonNull
public ConstraintLayout getRoot() {
return rootView;
}
}
