package com.renbetra.feature_edit_project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbetra.feature_edit_project.R;

/**
 * The type Item refresh binding.
 */
public final class ItemRefreshBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The Icon.
   */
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

  /**
   * Inflate item refresh binding.
   *
   * @param inflater the inflater
   * @return the item refresh binding
   */
  @NonNull
  public static ItemRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate item refresh binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @param attachToParent  whether to add the inflated root to the parent
   * @return the item refresh binding
   */
  @NonNull
  public static ItemRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The FrameLayout root is inflated unattached so bind receives it directly; it is added to
    // parent only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind item refresh binding.
   *
   * @param rootView the root view
   * @return the item refresh binding
   */
  @NonNull
  public static ItemRefreshBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // icon is the only required child; if it is absent the break leads to the exception below.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new ItemRefreshBinding((FrameLayout) rootView, icon);
    }
    // Builds the exception message from the resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
