/*
 * Wraps the splash screen's inflated layout, whose root must be a RelativeLayout, in a binding
 * object that hands that root back through getRoot. Both inflate overloads end in bind, so every
 * path that builds a binding goes through its null check and cast. The one-argument inflate passes
 * a null parent and skips attaching.
 */
package com.example.feature_splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.feature_splash.R;

public final class SplashFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private SplashFragmentBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root rather than the parent.
    // Attaching is then done by hand, and that needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.splash_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashFragmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the layout root is not a RelativeLayout, this cast throws ClassCastException.
    return new SplashFragmentBinding((RelativeLayout) rootView);
  }
}
