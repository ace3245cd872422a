/*
 * Binds the item_clothe_type layout: two image views and a text view under a ConstraintLayout
 * root. The inflate methods inflate the layout and defer to bind, which resolves
 * active_background, active_line and title_type in that order. The constructor receives them only
 * when all three were found; otherwise the first missing id is reported in a NullPointerException.
 */
package com.renbetra.feature_edit_project.databinding;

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

import com.renbetra.feature_edit_project.R;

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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClotheTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives the root proper layout params while leaving
   * the adding to the caller; true with a null parent throws.
   */
  @NonNull
  public static ItemClotheTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_clothe_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, and each found view must match its field type, or a
   * ClassCastException is thrown.
   */
  @NonNull
  public static ItemClotheTypeBinding bind(@NonNull View rootView) {
    int id;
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

      // If only title_type is missing, both image lookups pass and the break leaves id at
      // R.id.title_type, which the message then names.
      id = R.id.title_type;
      TextView titleType = ViewBindings.findChildViewById(rootView, id);
      if (titleType == null) {
        break missingId;
      }

      return new ItemClotheTypeBinding((ConstraintLayout) rootView, activeBackground, activeLine,
          titleType);
    }
    // Reached only through a break, so id always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
