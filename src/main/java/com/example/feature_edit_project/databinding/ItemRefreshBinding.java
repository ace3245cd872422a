/*
 * Binds layout item_refresh, whose FrameLayout root holds a single ImageView with ID icon. inflate
 * loads the layout and passes the root to bind, which finds icon and stores it with the root;
 * without that view bind throws instead of returning.
 */
package com.example.feature_edit_project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.feature_edit_project.R;

/**
 * item的xml映射文件
 * item_refresh
 */
public final class ItemRefreshBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icon;

  private ItemRefreshBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params and no attachment here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_refresh, parent, false);
    // A true attachToParent requires a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefreshBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Only one view is required, so any missing-view failure reports icon.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast needs the root of item_refresh to be a FrameLayout.
      return new ItemRefreshBinding((FrameLayout) rootView, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
