/*
 * Wraps the root of the splash_fragment layout; no child views are bound by ID. inflate inflates
 * the layout, adds it to the parent if asked, and passes the root to bind.
 */
package com.renbetra.feature_splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.renbetra.feature_splash.R;

public final class SplashFragmentBinding implements ViewBinding {
  private final RelativeLayout rootView;

  private SplashFragmentBinding(RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static SplashFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SplashFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.splash_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SplashFragmentBinding bind(View rootView) {
    // This null check is the only one, since there are no children to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a RelativeLayout.
    return new SplashFragmentBinding((RelativeLayout) rootView);
  }
}
