/*
 * Maps the fragment_projects layout, whose ConstraintLayout root holds a stories button, banner
 * and stories containers, a create-project card and the projects RecyclerView. It also holds three
 * included sections kept as nested bindings. bind checks eight ids in a fixed order and stops at
 * the first absent one. For each included section it then calls that section's own bind, so a
 * fully built binding also carries typed access to the inner views of empty_content, toolbar and
 * toolbar_options.
 */
package com.renbetra.feature_project.databinding;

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

import com.renbetra.feature_project.R;

public final class FragmentProjectsBinding implements ViewBinding {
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

  @NonNull
  public static FragmentProjectsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent; the caller is left to place the root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind always gets the inflated root. The root is added by hand when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_projects, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProjectsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order sets which id is reported when several views are missing: the first in this
      // sequence wins.
      id = R.id.block_for_stories;
      ImageButton blockForStories = ViewBindings.findChildViewById(rootView, id);
      if (blockForStories == null) {
        break missingId;
      }

      id = R.id.container_for_banner;
      LinearLayout containerForBanner = ViewBindings.findChildViewById(rootView, id);
      if (containerForBanner == null) {
        break missingId;
      }

      id = R.id.container_for_stories;
      FragmentContainerView containerForStories = ViewBindings.findChildViewById(rootView, id);
      if (containerForStories == null) {
        break missingId;
      }

      id = R.id.create_project;
      CardView createProject = ViewBindings.findChildViewById(rootView, id);
      if (createProject == null) {
        break missingId;
      }

      id = R.id.empty_content;
      // Found as a plain View because it is not stored directly; it is wrapped in
      // EmptyContentBinding next.
      View emptyContent = ViewBindings.findChildViewById(rootView, id);
      if (emptyContent == null) {
        break missingId;
      }
      // EmptyContentBinding.bind runs before the remaining lookups, so a malformed empty section
      // throws its own exception naming an inner id. That happens before projects, toolbar or
      // toolbar_options are checked.
      EmptyContentBinding binding_emptyContent = EmptyContentBinding.bind(emptyContent);

      id = R.id.projects;
      RecyclerView projects = ViewBindings.findChildViewById(rootView, id);
      if (projects == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is handed to ToolbarBinding.bind, and the field keeps the resulting
      // binding rather than the raw view.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.toolbar_options;
      View toolbarOptions = ViewBindings.findChildViewById(rootView, id);
      if (toolbarOptions == null) {
        break missingId;
      }
      // toolbar_options is handled like toolbar, wrapped by ToolbarOptionsBinding.bind as the last
      // step before construction.
      ToolbarOptionsBinding binding_toolbarOptions = ToolbarOptionsBinding.bind(toolbarOptions);

      // Reached only after all eight lookups and the three nested binds returned. The root must be
      // a ConstraintLayout or the cast throws.
      return new FragmentProjectsBinding((ConstraintLayout) rootView, blockForStories,
          containerForBanner, containerForStories, createProject, binding_emptyContent, projects,
          binding_toolbar, binding_toolbarOptions);
    }
    // Example: with every view present except projects, id was last set to R.id.projects, so the
    // message names it. An empty_content without its illustration instead fails inside
    // EmptyContentBinding.bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
