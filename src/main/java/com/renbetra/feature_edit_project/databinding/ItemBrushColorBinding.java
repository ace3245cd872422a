/*
 * Keeps the four image views of the item_brush_color layout together with its ConstraintLayout
 * root. bind checks check, check_background, icon and icon_background in that order and builds the
 * binding only when all four exist. Otherwise the first absent id is named in a
 * NullPointerException. The inflate methods only inflate the layout and hand the root to bind.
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

/**
 * The fields are public and final, so callers change the views' content directly but cannot
 * replace the views.
 */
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrushColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent; the inflater is always told not to attach, so
   * the returned root is the layout's own root.
   */
  @NonNull
  public static ItemBrushColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_brush_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that has these ids below a ConstraintLayout root, not only on one
   * produced by inflate.
   */
  @NonNull
  public static ItemBrushColorBinding bind(@NonNull View rootView) {
    int id;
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

      // If check, check_background and icon are found but icon_background is not, id equals
      // R.id.icon_background at the break, and that name appears in the exception.
      id = R.id.icon_background;
      ImageView iconBackground = ViewBindings.findChildViewById(rootView, id);
      if (iconBackground == null) {
        break missingId;
      }

      return new ItemBrushColorBinding((ConstraintLayout) rootView, check, checkBackground, icon,
          iconBackground);
    }
    // getResourceName converts the id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
