package com.example.feature_projects.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.feature_projects.R;

/**
 * Typed view references for fragment_projects; the nested EmptyContentBinding, ToolbarBinding and
 * ToolbarOptionsBinding come from included layouts.
 */
public final class FragmentProjectsBinding implements ViewBinding {
    /**
     The root view
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton blockForStories;

    @NonNull
    public final LinearLayout containerForBanner;

    @NonNull
    public final FragmentContainerView containerForStories;

    @NonNull
    public final CardView createProject;

    @NonNull
    public final EmptyContentBinding emptyContent;

    @NonNull
    public final RecyclerView projects;

    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final ToolbarOptionsBinding toolbarOptions;

    private FragmentProjectsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton blockForStories, @NonNull LinearLayout containerForBanner,
            @NonNull FragmentContainerView containerForStories, @NonNull CardView createProject,
            @NonNull EmptyContentBinding emptyContent, @NonNull RecyclerView projects,
            @NonNull ToolbarBinding toolbar, @NonNull ToolbarOptionsBinding toolbarOptions) {
        this.rootView = rootView;
        this.blockForStories = blockForStories;
        this.containerForBanner = containerForBanner;
        this.containerForStories = containerForStories;
        this.createProject = createProject;
        this.emptyContent = emptyContent;
        this.projects = projects;
        this.toolbar = toolbar;
        this.toolbarOptions = toolbarOptions;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     Inflate a new instance of the layout for this ViewBinding.

     @param inflater the {@link LayoutInflater} used to inflate the root view
     @return a new instance of {@link FragmentProjectsBinding}
     */
    @NonNull
    public static FragmentProjectsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     Inflate a new instance of the layout for this ViewBinding.

     @param inflater the {@link LayoutInflater} used to inflate the root view
     @param parent the parent {@link ViewGroup} into which the newly inflated views are attached
     @param attachToParent true if the newly inflated hierarchy should be attached to the parent
     @return a new instance of {@link FragmentProjectsBinding}
     */
    @NonNull
    public static FragmentProjectsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        @NonNull
        final View rootView = inflater.inflate(R.layout.fragment_projects, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws a NullPointerException.
            parent.addView(rootView);
        }

        return bind(rootView);
    }

    /**
     Bind the required child views of the provided root view.

     @param rootView the {@link View} layer that represents the inflated layout
     @return the new {@link FragmentProjectsBinding}
     */
    @NonNull
    public static FragmentProjectsBinding bind(@NonNull View rootView) {
        // Required views are checked in this order; the first missing one throws, and the nested
        // binds below may throw as well.
        final ImageButton blockForStories =
                (ImageButton) ViewBindings.findChildViewById(rootView, R.id.block_for_stories);

        // View with id 'block_for_stories' was not found.
        if (blockForStories == null) {
            @NonNull
            final String missingId = rootView.getResources().getResourceName(R.id.block_for_stories);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        final LinearLayout containerForBanner =
                (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.container_for_banner);

        // View with id 'container_for_banner' was not found.
        if (containerForBanner == null) {
            @NonNull
            final String missingId = rootView.getResources().getResourceName(R.id.container_for_banner);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        final FragmentContainerView containerForStories =
                (FragmentContainerView) ViewBindings.findChildViewById(rootView, R.id.container_for_stories);

        // View with id 'container_for_stories' was not found.
        if (containerForStories == null) {
            @NonNull
            final String missingId = rootView.getResources().getResourceName(R.id.container_for_stories);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        final CardView createProject = (CardView) ViewBindings.findChildViewById(rootView, R.id.create_project);

        // View with id 'create_project' was not found.
        if (createProject == null) {
            @NonNull
            final String missingId = rootView.getResources().getResourceName(R.id.create_project);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        // Found as a plain View because it is an included layout; its own children are bound by
        // the nested binding.
        final View emptyContent = ViewBindings.findChildViewById(rootView, R.id.empty_content);

        // View with id 'empty_content' was not found.
        if (emptyContent == null) {
            @NonNull
            final String missingId = rootView.getResources().getResourceName(R.id.empty_content);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        @NonNull
        final EmptyContentBinding emptyContentText = EmptyContentBinding.bind(emptyContent);

        final RecyclerView projects = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.projects);

        // View with id 'projects' was not found.
        if (projects == null) {
            @NonNull
            final String missingId = rootView.getResources().getResourceName(R.id.projects);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        // An included layout; it is bound through ToolbarBinding, so that class's rules on
        // required views apply.
        final View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);

        // View with id 'toolbar' was not found.
        if (toolbar == null) {
            @NonNull
            final String missingId = rootView.getResources().getResourceName(R.id.toolbar);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        @NonNull
        final ToolbarBinding toolbarText = ToolbarBinding.bind(toolbar);

        // An included layout bound through ToolbarOptionsBinding; a missing child there throws
        // from that bind.
        final View toolbarOptions = ViewBindings.findChildViewById(rootView, R.id.toolbar_options);

        // View with id 'toolbar_options' was not found.
        if (toolbarOptions == null) {
            @NonNull
            final String missingId = rootView.getResources().getResourceName(R.id.toolbar_options);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        @NonNull
        final ToolbarOptionsBinding toolbarOptionsText = ToolbarOptionsBinding.bind(toolbarOptions);

        // This cast throws ClassCastException if the fragment_projects root stops being a
        // ConstraintLayout.
        return new FragmentProjectsBinding((ConstraintLayout) rootView, blockForStories,
                containerForBanner, containerForStories, createProject, emptyContentText,
                projects, toolbarText, toolbarOptionsText);
    }
}
