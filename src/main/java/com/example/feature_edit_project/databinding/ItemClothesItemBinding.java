/*
 * Holds typed references to the views of layout item_clothes_item, so callers reach them without
 * their own lookups. Both inflate overloads lead into bind, which finds six child views by ID and
 * passes them with the LinearLayout root to the private constructor. An instance exists only when
 * every view was found, so its public fields are never null and are not reassigned after
 * construction.
 */
package com.example.feature_edit_project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.feature_edit_project.R;

/**
 * 服装item的xml映射文件
 * item_clothes_item
 */
public final class ItemClothesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView check;

  @NonNull
  public final RecyclerView clothesSize;

  @NonNull
  public final CardView content;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView lock;

  private ItemClothesItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull ImageView check, @NonNull RecyclerView clothesSize, @NonNull CardView content,
      @NonNull ImageView icon, @NonNull ImageView lock) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.check = check;
    this.clothesSize = clothesSize;
    this.content = content;
    this.icon = icon;
    this.lock = lock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClothesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClothesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without attaching it; attaching is left to the check below.
    View root = inflater.inflate(R.layout.item_clothes_item, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClothesItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // IDs are checked in the order arrow, check, clothes_size, content, icon, lock, so if both
      // check and lock are absent the message names check.
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.clothes_size;
      RecyclerView clothesSize = ViewBindings.findChildViewById(rootView, id);
      if (clothesSize == null) {
        break missingId;
      }

      id = R.id.content;
      CardView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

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

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new ItemClothesItemBinding((LinearLayout) rootView, arrow, check, clothesSize,
          content, icon, lock);
    }
    // id still holds the ID that failed, which getResourceName turns into a package:type/entry
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
