/*
 * Holds typed references to the layout_launch_screen views: a RelativeLayout root and a
 * ProgressBar child. inflate builds the view hierarchy and passes it to bind, which looks up the
 * progress bar by ID and throws when it is absent.
 */
package com.renbetra.shared_ecosystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbetra.shared_ecosystem.R;

@SuppressWarnings("all")
public final class LayoutLaunchScreenBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ProgressBar progressBar;

  private LayoutLaunchScreenBinding(RelativeLayout rootView,
      ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LayoutLaunchScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutLaunchScreenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false here returns the inflated root rather than the parent, while the parent, if
    // given, still supplies layout params. The root is attached by hand below.
    View root = inflater.inflate(R.layout.layout_launch_screen, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutLaunchScreenBinding bind(View rootView) {
    int id;
    // The labeled block lets a failed lookup jump to the error path with id still holding the ID
    // of the missing view.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new LayoutLaunchScreenBinding((RelativeLayout) rootView, progressBar);
    }
    // getResourceName turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
