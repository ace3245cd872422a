/*
 * Holds the icon and lock image views of an item_brush layout under its ConstraintLayout root.
 * Either inflate method inflates the layout and passes it to bind, which looks up icon and then
 * lock and throws, naming the id, at the first one that is absent.
 */
package com.renbetra.feature_edit_project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbetra.feature_edit_project.R;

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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; with false, a given parent still supplies
   * layout params without the row being added.
   */
  @NonNull
  public static ItemBrushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_brush, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrushBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      // If icon is present and lock is absent, id equals R.id.lock when the break runs, so the
      // message names lock.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.lock;
      ImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is some other ViewGroup type.
      return new ItemBrushBinding((ConstraintLayout) rootView, icon, lock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
