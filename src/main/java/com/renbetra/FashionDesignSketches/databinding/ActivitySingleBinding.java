/*
 * Wraps the activity_single layout, whose root is a FrameLayout holding a FragmentContainerView
 * with the id nav_host_fragment. The inflate methods build the view tree and hand its root to
 * bind, which looks up that child and fails fast if it is absent.
 */
package com.renbetra.FashionDesignSketches.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbetra.FashionDesignSketches.R;

public final class ActivitySingleBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FragmentContainerView navHostFragment;

  private ActivitySingleBinding(FrameLayout rootView,
      FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivitySingleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySingleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root instead of parent, while parent still
    // supplies layout params, and attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySingleBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a view of another type throws
      // ClassCastException.
      return new ActivitySingleBinding((FrameLayout) rootView, navHostFragment);
    }
    // The id's resource name goes into the message so the missing view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
