/*
 * Gives typed access to the two required children of the default_offer_activity layout: a
 * ComposeView and a StyledPlayerView video player under a ConstraintLayout root. Both inflate
 * overloads end in bind, which looks up each child by ID and either builds the binding or throws,
 * naming the first ID it could not find.
 */
package com.altenia.feature_offers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altenia.feature_offers.R;
import com.google.android.exoplayer2.ui.StyledPlayerView;

public final class DefaultOfferActivityBinding implements ViewBinding {

	private final ConstraintLayout rootView;

	public final ComposeView cv;

	public final StyledPlayerView exoVideoView;

	private DefaultOfferActivityBinding(ConstraintLayout rootView, ComposeView cv,
			StyledPlayerView exoVideoView) {
		this.rootView = rootView;
		this.cv = cv;
		this.exoVideoView = exoVideoView;
	}

	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}

	public static DefaultOfferActivityBinding inflate(LayoutInflater layoutInflater) {
		return inflate(layoutInflater, null, false);
	}

	public static DefaultOfferActivityBinding inflate(LayoutInflater layoutInflater,
			ViewGroup parent, boolean attachToParent) {
		// The view is always inflated unattached and then added by hand only when asked, so
		// passing attachToParent as true with a null parent fails at addView.
		View view = layoutInflater.inflate(R.layout.default_offer_activity, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		return bind(view);
	}

	public static DefaultOfferActivityBinding bind(View rootView) {
		int id;
		// Each failed lookup breaks out of this labelled block with id still holding the ID that
		// was missing; for example, if cv is found but exo_video_view is not, id equals
		// R.id.exo_video_view when the exception is built.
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
			// The root is cast to ConstraintLayout, so binding a view whose root is of another
			// type throws ClassCastException.
			return new DefaultOfferActivityBinding((ConstraintLayout) rootView, cv, exoVideoView);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
