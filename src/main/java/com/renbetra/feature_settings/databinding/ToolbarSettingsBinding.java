/*
 * Holds typed references to the back button and title of the toolbar_settings layout. inflate
 * inflates the layout, adds it to the parent if asked, and calls bind, which finds both children
 * by ID and wraps them together with the root. Lookups stop at the first missing child, and that
 * child's resource name goes into the thrown NullPointerException.
 */
package com.renbetra.feature_settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbetra.feature_settings.R;

public final class ToolbarSettingsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageButton back;

  public final TextView title;

  /**
   * The root must be a ConstraintLayout because bind casts to it; FragmentSettingsBinding also
   * calls bind on its included toolbar view.
   */
  private ToolbarSettingsBinding(ConstraintLayout rootView, ImageButton back,
      TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ToolbarSettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ToolbarSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ToolbarSettingsBinding bind(View rootView) {
    // id always holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      // back is checked before title, so when both are missing the message names back.
      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ToolbarSettingsBinding((ConstraintLayout) rootView, back, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
