/*
 * Binds layout item_palette_new: a LinearLayout root holding five color ImageViews, a check
 * ImageView, a new_badge ImageView and a title TextView. inflate loads the layout and hands its
 * root to bind, which searches the root's descendants for all eight IDs and builds the instance
 * only when each one is present. The fields are final and set once, so a binding always refers to
 * the views of the single layout instance it was built from.
 */
package com.example.feature_edit_project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.feature_edit_project.R;

/**
 * 颜料包item的xml映射文件
 * item_palette_new
 */
public final class ItemPaletteNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView check;

  @NonNull
  public final ImageView fifthColor;

  @NonNull
  public final ImageView firstColor;

  @NonNull
  public final ImageView fourthColor;

  @NonNull
  public final ImageView newBadge;

  @NonNull
  public final ImageView secondColor;

  @NonNull
  public final ImageView thirdColor;

  @NonNull
  public final TextView title;

  private ItemPaletteNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView check,
      @NonNull ImageView fifthColor, @NonNull ImageView firstColor, @NonNull ImageView fourthColor,
      @NonNull ImageView newBadge, @NonNull ImageView secondColor, @NonNull ImageView thirdColor,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.check = check;
    this.fifthColor = fifthColor;
    this.firstColor = firstColor;
    this.fourthColor = fourthColor;
    this.newBadge = newBadge;
    this.secondColor = secondColor;
    this.thirdColor = thirdColor;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaletteNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params and no attachment; the caller adds the root where
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaletteNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from it while leaving
    // attachment to the explicit addView below.
    View root = inflater.inflate(R.layout.item_palette_new, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaletteNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Eight IDs are checked in the order check, fifth_color, first_color, fourth_color,
      // new_badge, second_color, third_color, title; the first absent one ends the search, so with
      // first_color and title both missing the message names first_color.
      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.fifth_color;
      ImageView fifthColor = ViewBindings.findChildViewById(rootView, id);
      if (fifthColor == null) {
        break missingId;
      }

      id = R.id.first_color;
      ImageView firstColor = ViewBindings.findChildViewById(rootView, id);
      if (firstColor == null) {
        break missingId;
      }

      id = R.id.fourth_color;
      ImageView fourthColor = ViewBindings.findChildViewById(rootView, id);
      if (fourthColor == null) {
        break missingId;
      }

      id = R.id.new_badge;
      ImageView newBadge = ViewBindings.findChildViewById(rootView, id);
      if (newBadge == null) {
        break missingId;
      }

      id = R.id.second_color;
      ImageView secondColor = ViewBindings.findChildViewById(rootView, id);
      if (secondColor == null) {
        break missingId;
      }

      id = R.id.third_color;
      ImageView thirdColor = ViewBindings.findChildViewById(rootView, id);
      if (thirdColor == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which matches the lookup sequence
      // rather than first-to-fifth color order, so both must change together if views are added or
      // removed.
      return new ItemPaletteNewBinding((LinearLayout) rootView, check, fifthColor, firstColor,
          fourthColor, newBadge, secondColor, thirdColor, title);
    }
    // id holds the last ID assigned before the break, which is exactly the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
