/*
 * Wraps the item_model layout, whose root is a FrameLayout, in typed references to its newIv
 * ImageView and preview ImageButton. The inflate methods create the tree and pass it to bind,
 * which checks both views in order and throws a NullPointerException naming the first missing id.
 */
package com.renbetra.feature_choice_model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbetra.feature_choice_model.R;

public final class ItemModelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView newIv;

  @NonNull
  public final ImageButton preview;

  private ItemModelBinding(@NonNull FrameLayout rootView, @NonNull ImageView newIv,
      @NonNull ImageButton preview) {
    this.rootView = rootView;
    this.newIv = newIv;
    this.preview = preview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; with attachToParent true the root is added afterwards, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks newIv before preview, so if both are missing the message names new_iv.
    missingId: {
      id = R.id.new_iv;
      // The result is cast to the declared type when it is assigned, so a view with this id that
      // is not an ImageView throws ClassCastException here rather than returning null.
      ImageView newIv = ViewBindings.findChildViewById(rootView, id);
      if (newIv == null) {
        break missingId;
      }

      id = R.id.preview;
      ImageButton preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      // rootView must be a FrameLayout; binding any other root fails the cast.
      return new ItemModelBinding((FrameLayout) rootView, newIv, preview);
    }
    // Reached only by a break; id is the one lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
