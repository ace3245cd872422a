/*
 * Wraps the fragment_contest layout in typed references to its thirteen named views under a
 * ConstraintLayout root. The inflate methods build the view tree and pass it to bind, which looks
 * up each id in a fixed order and checks it for null before building the binding. The first id not
 * found stops binding with a NullPointerException naming that resource, so a layout that lacks
 * even one of these views cannot be bound.
 */
package com.renbetra.feature_contest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbetra.feature_contest.R;

public final class FragmentContestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final CardView actionView;

  @NonNull
  public final ImageView backgroundIllustration;

  @NonNull
  public final TextView contestTerms;

  @NonNull
  public final ImageButton cross;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView emptyProjects;

  /**
   * Typed as plain View, so only the methods of View are available on it.
   */
  @NonNull
  public final View nameDivider;

  @NonNull
  public final EditText nameInputField;

  @NonNull
  public final TextView nameTitle;

  @NonNull
  public final RecyclerView projects;

  @NonNull
  public final ScrollView scrollViewTerms;

  @NonNull
  public final TextView title;

  /**
   * Private, so the only way to get an instance is through bind, after all thirteen lookups have
   * succeeded.
   */
  private FragmentContestBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
      @NonNull CardView actionView, @NonNull ImageView backgroundIllustration,
      @NonNull TextView contestTerms, @NonNull ImageButton cross, @NonNull TextView description,
      @NonNull TextView emptyProjects, @NonNull View nameDivider, @NonNull EditText nameInputField,
      @NonNull TextView nameTitle, @NonNull RecyclerView projects,
      @NonNull ScrollView scrollViewTerms, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionView = actionView;
    this.backgroundIllustration = backgroundIllustration;
    this.contestTerms = contestTerms;
    this.cross = cross;
    this.description = description;
    this.emptyProjects = emptyProjects;
    this.nameDivider = nameDivider;
    this.nameInputField = nameInputField;
    this.nameTitle = nameTitle;
    this.projects = projects;
    this.scrollViewTerms = scrollViewTerms;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no layout params from a container until it is added
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; attaching happens below only when asked, and then parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_contest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegates to bind, so inflating and binding an existing view share the same checks.
    return bind(root);
  }

  @NonNull
  public static FragmentContestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order; if both contest_terms and title were missing, the message would
    // name contest_terms, the earlier one.
    missingId: {
      id = R.id.action_button;
      // The generic result is cast to the declared type when assigned, so a view with this id that
      // is not a Button throws ClassCastException here instead of going to the error path.
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.action_view;
      CardView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.background_illustration;
      ImageView backgroundIllustration = ViewBindings.findChildViewById(rootView, id);
      if (backgroundIllustration == null) {
        break missingId;
      }

      id = R.id.contest_terms;
      TextView contestTerms = ViewBindings.findChildViewById(rootView, id);
      if (contestTerms == null) {
        break missingId;
      }

      id = R.id.cross;
      ImageButton cross = ViewBindings.findChildViewById(rootView, id);
      if (cross == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.empty_projects;
      TextView emptyProjects = ViewBindings.findChildViewById(rootView, id);
      if (emptyProjects == null) {
        break missingId;
      }

      id = R.id.name_divider;
      // Declared as View, so any view type with this id passes.
      View nameDivider = ViewBindings.findChildViewById(rootView, id);
      if (nameDivider == null) {
        break missingId;
      }

      id = R.id.name_input_field;
      EditText nameInputField = ViewBindings.findChildViewById(rootView, id);
      if (nameInputField == null) {
        break missingId;
      }

      id = R.id.name_title;
      TextView nameTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameTitle == null) {
        break missingId;
      }

      id = R.id.projects;
      // The list view is found here like any other child; this binding only holds the reference.
      RecyclerView projects = ViewBindings.findChildViewById(rootView, id);
      if (projects == null) {
        break missingId;
      }

      id = R.id.scroll_view_terms;
      ScrollView scrollViewTerms = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewTerms == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The arguments follow the constructor's order; the cast needs the root to be the layout's
      // ConstraintLayout.
      return new FragmentContestBinding((ConstraintLayout) rootView, actionButton, actionView,
          backgroundIllustration, contestTerms, cross, description, emptyProjects, nameDivider,
          nameInputField, nameTitle, projects, scrollViewTerms, title);
    }
    // Only a break reaches this line, so id holds the lookup that returned null, and its full
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
