/*
 * Maps the default_offer_activity layout to typed fields: a ConstraintLayout root holding a
 * ComposeView named cv and a StyledPlayerView named exoVideoView. Both inflate overloads end in
 * bind. bind looks up each child by id and throws if either is absent, so a returned binding holds
 * both views.
 */
package com.renbetra.feature_offers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.renbetra.feature_offers.R;

public final class DefaultOfferActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView cv;

  @NonNull
  public final StyledPlayerView exoVideoView;

  private DefaultOfferActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView cv, @NonNull StyledPlayerView exoVideoView) {
    this.rootView = rootView;
    this.cv = cv;
    this.exoVideoView = exoVideoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultOfferActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes of the root are not turned into layout params,
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultOfferActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true. Here parent only
    // supplies layout params, and the root is added below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.default_offer_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultOfferActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cv;
      ComposeView cv = ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.exo_video_view;
      StyledPlayerView exoVideoView = ViewBindings.findChildViewById(rootView, id);
      if (exoVideoView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DefaultOfferActivityBinding((ConstraintLayout) rootView, cv, exoVideoView);
    }
    // Example: if cv is found but exo_video_view is not, id was last set to R.id.exo_video_view,
    // so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
