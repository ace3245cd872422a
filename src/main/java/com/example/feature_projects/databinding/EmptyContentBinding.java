package com.example.feature_projects.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.feature_projects.R;

/**
 * Typed view references for the empty_content layout, whose root must be a ConstraintLayout with a
 * description text and an illustration image.
 */
public final class EmptyContentBinding implements ViewBinding {
    /**
     The root view
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView descriptionEmptyProject;

    @NonNull
    public final ImageView illustrationEmptyProject;

    private EmptyContentBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView descriptionEmptyProject,
            @NonNull ImageView illustrationEmptyProject) {
        this.rootView = rootView;
        this.descriptionEmptyProject = descriptionEmptyProject;
        this.illustrationEmptyProject = illustrationEmptyProject;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     Inflate a new instance of the layout for this ViewBinding.

     @param inflater the {@link LayoutInflater} used to inflate the root view
     @return a new instance of {@link EmptyContentBinding}
     */
    @NonNull
    public static EmptyContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     Inflate a new instance of the layout for this ViewBinding.

     @param inflater the {@link LayoutInflater} used to inflate the root view
     @param parent the parent {@link ViewGroup} into which the newly inflated views are attached
     @param attachToParent true if the newly inflated hierarchy should be attached to the parent
     @return a new instance of {@link EmptyContentBinding}
     */
    @NonNull
    public static EmptyContentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        @NonNull
        final View rootView = inflater.inflate(R.layout.empty_content, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws a NullPointerException.
            parent.addView(rootView);
        }

        return bind(rootView);
    }

    /**
     Bind the required child views of the provided root view.

     @param rootView the {@link View} layer that represents the inflated layout
     @return the new {@link EmptyContentBinding}
     */
    @NonNull
    public static EmptyContentBinding bind(@NonNull View rootView) {
        // This cast throws ClassCastException if the view with this id is not a TextView.
        final TextView descriptionEmptyProject =
                (TextView) ViewBindings.findChildViewById(rootView, R.id.description_empty_project);

        // View with id 'description_empty_project' was not found.
        if (descriptionEmptyProject == null) {
            @NonNull
            final String missingId = rootView.getResources().getResourceName(R.id.description_empty_project);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        final ImageView illustrationEmptyProject =
                (ImageView) ViewBindings.findChildViewById(rootView, R.id.illustration_empty_project);

        // View with id 'illustration_empty_project' was not found.
        if (illustrationEmptyProject == null) {
            @NonNull
            final String missingId = rootView.getResources().getResourceName(R.id.illustration_empty_project);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        // Also called from FragmentProjectsBinding on an included view, so that view must be a
        // ConstraintLayout.
        return new EmptyContentBinding((ConstraintLayout) rootView, descriptionEmptyProject,
                illustrationEmptyProject);
    }
}
