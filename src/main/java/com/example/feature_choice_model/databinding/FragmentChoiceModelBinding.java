/*
 * Binds the fragment_choice_model layout: a ConstraintLayout root with a ComposeView and an
 * included toolbar, which is itself wrapped in a ToolbarChoiceModelBinding. Inflation always goes
 * through bind, which checks both children by ID and throws, naming the first one that is missing.
 */
package com.example.feature_choice_model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.feature_choice_model.R;

public final class FragmentChoiceModelBinding implements ViewBinding {

	private final ConstraintLayout rootView;

	public final ComposeView cv;

	/**
	 * This field holds a nested binding rather than a raw view, so the toolbar's children are
	 * reached as toolbarChoiceModel.back and toolbarChoiceModel.premium.
	 */
	public final ToolbarChoiceModelBinding toolbarChoiceModel;

	private FragmentChoiceModelBinding(ConstraintLayout rootView, ComposeView cv,
			ToolbarChoiceModelBinding toolbarChoiceModel) {
		this.rootView = rootView;
		this.cv = cv;
		this.toolbarChoiceModel = toolbarChoiceModel;
	}

	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}

	public static FragmentChoiceModelBinding inflate(LayoutInflater layoutInflater) {
		return inflate(layoutInflater, null, false);
	}

	public static FragmentChoiceModelBinding inflate(LayoutInflater layoutInflater,
			ViewGroup parent, boolean attachToParent) {
		// The view is inflated without attaching and is added by hand only when requested, so a
		// null parent with attachToParent true fails at addView.
		View view = layoutInflater.inflate(R.layout.fragment_choice_model, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		return bind(view);
	}

	public static FragmentChoiceModelBinding bind(View rootView) {
		int id;
		// Each failed lookup breaks out of this block with id left at the missing ID, and the code
		// after the block turns that ID into a resource name for the message.
		missingId: {
			id = R.id.cv;
			ComposeView cv = ViewBindings.findChildViewById(rootView, id);
			if (cv == null) {
				break missingId;
			}
			id = R.id.toolbar_choice_model;
			View toolbarChoiceModel = ViewBindings.findChildViewById(rootView, id);
			if (toolbarChoiceModel == null) {
				break missingId;
			}
			// Binding the included toolbar can throw by itself if back or premium is missing, and
			// it then reports that inner ID instead.
			ToolbarChoiceModelBinding binding_toolbarChoiceModel = ToolbarChoiceModelBinding.bind(toolbarChoiceModel);

			return new FragmentChoiceModelBinding((ConstraintLayout) rootView, cv,
					binding_toolbarChoiceModel);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
