/*
 * Binds the item_model layout: a FrameLayout root holding an ImageView newIv and an ImageButton
 * preview. Both inflate overloads end in bind, which looks up new_iv and then preview, and throws
 * a NullPointerException naming the first ID it does not find.
 */
package com.example.feature_choice_model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.feature_choice_model.R;

public final class ItemModelBinding implements ViewBinding {

	private final FrameLayout rootView;

	public final ImageView newIv;

	public final ImageButton preview;

	private ItemModelBinding(FrameLayout rootView, ImageView newIv, ImageButton preview) {
		this.rootView = rootView;
		this.newIv = newIv;
		this.preview = preview;
	}

	@Override
	public FrameLayout getRoot() {
		return rootView;
	}

	public static ItemModelBinding inflate(LayoutInflater layoutInflater) {
		return inflate(layoutInflater, null, false);
	}

	public static ItemModelBinding inflate(LayoutInflater layoutInflater, ViewGroup parent,
			boolean attachToParent) {
		// Inflated unattached so the parent only supplies layout parameters; it is added to the
		// parent only when attachToParent is true.
		View view = layoutInflater.inflate(R.layout.item_model, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		return bind(view);
	}

	public static ItemModelBinding bind(View rootView) {
		int id;
		// For example, if new_iv exists but preview does not, id is R.id.preview when the block
		// exits, so the message names the preview resource.
		missingId: {
			id = R.id.new_iv;
			ImageView newIv = ViewBindings.findChildViewById(rootView, id);
			if (newIv == null) {
				break missingId;
			}
			id = R.id.preview;
			ImageButton preview = ViewBindings.findChildViewById(rootView, id);
			if (preview == null) {
				break missingId;
			}
			// The root is cast to FrameLayout, so a root of any other type throws
			// ClassCastException.
			return new ItemModelBinding((FrameLayout) rootView, newIv, preview);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
