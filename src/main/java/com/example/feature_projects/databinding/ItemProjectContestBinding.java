package com.example.feature_projects.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.feature_projects.R;

/**
 * Typed view references for item_project_contest, whose root must be a CardView holding the
 * contest title, description, banner, action text and default content.
 */
public final class ItemProjectContestBinding implements ViewBinding {
    /**
     The root view
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView actionButton;

    @NonNull
    public final ImageView autumnBanner;

    @NonNull
    public final TextView contestDescription;

    @NonNull
    public final TextView contestTitle;

    @NonNull
    public final ConstraintLayout defaultContent;

    @NonNull
    public final ImageButton selectableAnimation;

    private ItemProjectContestBinding(@NonNull CardView rootView, @NonNull TextView actionButton,
            @NonNull ImageView autumnBanner, @NonNull TextView contestDescription,
            @NonNull TextView contestTitle, @NonNull ConstraintLayout defaultContent,
            @NonNull ImageButton selectableAnimation) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.autumnBanner = autumnBanner;
        this.contestDescription = contestDescription;
        this.contestTitle = contestTitle;
        this.defaultContent = defaultContent;
        this.selectableAnimation = selectableAnimation;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     Inflate a new instance of the layout for this ViewBinding.

     @param inflater the {@link LayoutInflater} used to inflate the root view
     @return a new instance of {@link ItemProjectContestBinding}
     */
    @NonNull
    public static ItemProjectContestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     Inflate a new instance of the layout for this ViewBinding.

     @param inflater the {@link LayoutInflater} used to inflate the root view
     @param parent the parent {@link ViewGroup} into which the newly inflated views are attached
     @param attachToParent true if the newly inflated hierarchy should be attached to the parent
     @return a new instance of {@link ItemProjectContestBinding}
     */
    @NonNull
    public static ItemProjectContestBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        @NonNull
        final View rootView = inflater.inflate(R.layout.item_project_contest, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws a NullPointerException.
            parent.addView(rootView);
        }

        return bind(rootView);
    }

    /**
     Bind the required child views of the provided root view.

     @param rootView the {@link View} layer that represents the inflated layout
     @return the new {@link ItemProjectContestBinding}
     */
    @NonNull
    public static ItemProjectContestBinding bind(@NonNull View rootView) {
        // Bound as a TextView even though the id says button; changing its type in the layout
        // breaks this cast.
        final TextView actionButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.action_button);

        // View with id 'action_button' was not found.
        if (actionButton == null) {
            @NonNull
            final String missingId = rootView.getResources().getResourceName(R.id.action_button);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        // Every view here is required; a layout variant without the banner makes bind() throw.
        final ImageView autumnBanner = (ImageView) ViewBindings.findChildViewById(rootView, R.id.autumn_banner);

        // View with id 'autumn_banner' was not found.
        if (autumnBanner == null) {
            @NonNull
            final String missingId = rootView.getResources().getResourceName(R.id.autumn_banner);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        final TextView contestDescription =
                (TextView) ViewBindings.findChildViewById(rootView, R.id.contest_description);

        // View with id 'contest_description' was not found.
        if (contestDescription == null) {
            @NonNull
            final String missingId = rootView.getResources().getResourceName(R.id.contest_description);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        final TextView contestTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.contest_title);

        // View with id 'contest_title' was not found.
        if (contestTitle == null) {
            @NonNull
            final String missingId = rootView.getResources().getResourceName(R.id.contest_title);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        final ConstraintLayout defaultContent =
                (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.default_content);

        // View with id 'default_content' was not found.
        if (defaultContent == null) {
            @NonNull
            final String missingId = rootView.getResources().getResourceName(R.id.default_content);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        final ImageButton selectableAnimation =
                (ImageButton) ViewBindings.findChildViewById(rootView, R.id.selectable_animation);

        // View with id 'selectable_animation' was not found.
        if (selectableAnimation == null) {
            @NonNull
            final String missingId = rootView.getResources().getResourceName(R.id.selectable_animation);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        // This cast throws ClassCastException if the item root is changed away from CardView.
        return new ItemProjectContestBinding((CardView) rootView, actionButton, autumnBanner,
                contestDescription, contestTitle, defaultContent, selectableAnimation);
    }
}
