/*
 * Binds layout item_clothes_size, whose root is a CardView, to its two ImageView children. inflate
 * loads the layout and hands the root to bind, which looks up check and then icon before building
 * the instance. A returned binding always has both fields set, because a missing view throws
 * instead of yielding null.
 */
package com.example.feature_edit_project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.feature_edit_project.R;

/**
 * item的xml映射文件
 * item_clothes_size
 */
public final class ItemClothesSizeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView check;

  @NonNull
  public final ImageView icon;

  private ItemClothesSizeBinding(@NonNull CardView rootView, @NonNull ImageView check,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.check = check;
    this.icon = icon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClothesSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClothesSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_clothes_size, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClothesSizeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      // Reached only when check was found, so if both views are missing the error names check.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast expects the inflated root itself to be a CardView; a different root type throws
      // ClassCastException.
      return new ItemClothesSizeBinding((CardView) rootView, check, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
