/*
 * Binds the stories detail layout: a LinearLayout root holding a banner container LinearLayout and
 * a ViewPager2. inflate builds the view tree without attaching it, attaches it by hand if asked,
 * and hands it to bind. bind looks up both children in a fixed order and returns a binding holding
 * them. The first one missing stops the lookups and produces an exception naming it.
 */
package com.example.feature_stories.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.feature_stories.R;

public final class FragmentStoriesDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerForBanner;

  @NonNull
  public final ViewPager2 viewpager;

  private FragmentStoriesDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerForBanner, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.containerForBanner = containerForBanner;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoriesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoriesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent combined with attachToParent true makes the addView call below throw.
    View root = inflater.inflate(R.layout.fragment_stories_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoriesDetailBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the missing view.
    int id;
    // Jumping out of this block with break reaches the throw. A normal exit happens only through
    // the return inside it.
    missingId: {
      id = R.id.container_for_banner;
      LinearLayout containerForBanner = ViewBindings.findChildViewById(rootView, id);
      if (containerForBanner == null) {
        break missingId;
      }

      // This lookup runs only after the banner container was found. So if both views are missing,
      // the error names container_for_banner.
      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException.
      return new FragmentStoriesDetailBinding((LinearLayout) rootView, containerForBanner, viewpager);
    }
    // The name of the last id tried is used here, in package:type/entry form, such as one ending
    // ":id/viewpager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
