/*
 * Binds the toolbar_choice_model layout, a ConstraintLayout holding an ImageButton back and an
 * ImageView premium. FragmentChoiceModelBinding calls bind on its included toolbar view, and both
 * inflate overloads here also route through bind. A missing child produces a NullPointerException
 * whose message carries the resource name of the ID that was not found.
 */
package com.example.feature_choice_model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.feature_choice_model.R;

public final class ToolbarChoiceModelBinding implements ViewBinding {

	private final ConstraintLayout rootView;

	public final ImageButton back;

	public final ImageView premium;

	private ToolbarChoiceModelBinding(ConstraintLayout rootView, ImageButton back,
			ImageView premium) {
		this.rootView = rootView;
		this.back = back;
		this.premium = premium;
	}

	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}

	public static ToolbarChoiceModelBinding inflate(LayoutInflater layoutInflater) {
		// Passes a null parent with no attach, so the view is created detached.
		return inflate(layoutInflater, null, false);
	}

	public static ToolbarChoiceModelBinding inflate(LayoutInflater layoutInflater,
			ViewGroup parent, boolean attachToParent) {
		View view = layoutInflater.inflate(R.layout.toolbar_choice_model, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		return bind(view);
	}

	public static ToolbarChoiceModelBinding bind(View rootView) {
		int id;
		// Lookups run back first, then premium, so if both are missing only back is reported.
		missingId: {
			id = R.id.back;
			ImageButton back = ViewBindings.findChildViewById(rootView, id);
			if (back == null) {
				break missingId;
			}
			id = R.id.premium;
			ImageView premium = ViewBindings.findChildViewById(rootView, id);
			if (premium == null) {
				break missingId;
			}
			return new ToolbarChoiceModelBinding((ConstraintLayout) rootView, back, premium);
		}
		// getResourceName turns the numeric ID into a package:type/entry name, so the crash
		// message is readable.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
