/*
 * Binds the fragment_contest layout to typed fields, one per view that the code needs. inflate
 * builds the layout from XML and then hands the root to bind. bind looks up each required child by
 * its R.id, casts it to its declared widget type, and stops at the first one that is missing. That
 * failure becomes a NullPointerException naming the missing resource. After construction, every
 * field and the root are fixed, and getRoot returns the ConstraintLayout that the layout starts
 * with.
 */
package com.example.feature_contest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.feature_contest.R;

public final class FragmentContestBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers get the layout's top-level
   * ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final Button actionButton;

  public final CardView actionView;

  public final ImageView backgroundIllustration;

  public final TextView contestTerms;

  public final ImageButton cross;

  public final TextView description;

  /**
   * The three description frame views and nameDivider are bound as plain View, so no
   * widget-specific API is assumed for them.
   */
  public final View descriptionFrameBottom;

  public final View descriptionFrameVertical;

  public final View descriptionHighlight;

  public final TextView emptyProjects;

  public final View nameDivider;

  public final EditText nameInputField;

  public final RecyclerView projects;

  public final ScrollView scrollViewTerms;

  public final TextView title;

  public final TextView until;

  private FragmentContestBinding(ConstraintLayout rootView, Button actionButton,
      CardView actionView, ImageView backgroundIllustration,
      TextView contestTerms, ImageButton cross, TextView description,
      View descriptionFrameBottom, View descriptionFrameVertical,
      View descriptionHighlight, TextView emptyProjects,
      View nameDivider, EditText nameInputField, RecyclerView projects,
      ScrollView scrollViewTerms, TextView title, TextView until) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionView = actionView;
    this.backgroundIllustration = backgroundIllustration;
    this.contestTerms = contestTerms;
    this.cross = cross;
    this.description = description;
    this.descriptionFrameBottom = descriptionFrameBottom;
    this.descriptionFrameVertical = descriptionFrameVertical;
    this.descriptionHighlight = descriptionHighlight;
    this.emptyProjects = emptyProjects;
    this.nameDivider = nameDivider;
    this.nameInputField = nameInputField;
    this.projects = projects;
    this.scrollViewTerms = scrollViewTerms;
    this.title = title;
    this.until = until;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container. Callers that need
   * those params should use the three-argument overload.
   */
  public static FragmentContestBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentContestBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view. The add happens separately below, so bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_contest, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null. Otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose children carry these ids, not just a freshly inflated one. The root
   * itself must be a ConstraintLayout, or the cast at the return throws ClassCastException.
   */
  public static FragmentContestBinding bind(View rootView) {
    // Holds the id being looked up. It is set before each lookup, so when a break leaves the block
    // it still names the view that was not found.
    int id;
    // Labeled block: any break jumps straight to the error code after it, and only a complete set
    // of views reaches the return inside.
    missingId: {
      id = R.id.action_button;
      // A view with this id but of another widget type fails here with ClassCastException, not
      // with the missing-id error.
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.action_view;
      CardView actionView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.background_illustration;
      ImageView backgroundIllustration = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundIllustration == null) {
        break missingId;
      }

      id = R.id.contest_terms;
      TextView contestTerms = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contestTerms == null) {
        break missingId;
      }

      id = R.id.cross;
      ImageButton cross = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (cross == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_frame_bottom;
      // The lookup runs in a fixed order, and only the first absent id is reported. For example,
      // if both description_frame_bottom and until were absent, the break here would report
      // description_frame_bottom, and until would never be checked.
      View descriptionFrameBottom = ViewBindings.findChildViewById(rootView, id);
      if (descriptionFrameBottom == null) {
        break missingId;
      }

      id = R.id.description_frame_vertical;
      View descriptionFrameVertical = ViewBindings.findChildViewById(rootView, id);
      if (descriptionFrameVertical == null) {
        break missingId;
      }

      id = R.id.description_highlight;
      View descriptionHighlight = ViewBindings.findChildViewById(rootView, id);
      if (descriptionHighlight == null) {
        break missingId;
      }

      id = R.id.empty_projects;
      TextView emptyProjects = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyProjects == null) {
        break missingId;
      }

      id = R.id.name_divider;
      View nameDivider = ViewBindings.findChildViewById(rootView, id);
      if (nameDivider == null) {
        break missingId;
      }

      id = R.id.name_input_field;
      EditText nameInputField = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (nameInputField == null) {
        break missingId;
      }

      id = R.id.projects;
      RecyclerView projects = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (projects == null) {
        break missingId;
      }

      id = R.id.scroll_view_terms;
      ScrollView scrollViewTerms = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollViewTerms == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.until;
      TextView until = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (until == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null views, so every public field is
      // non-null.
      return new FragmentContestBinding((ConstraintLayout) rootView, actionButton, actionView,
          backgroundIllustration, contestTerms, cross, description, descriptionFrameBottom,
          descriptionFrameVertical, descriptionHighlight, emptyProjects, nameDivider,
          nameInputField, projects, scrollViewTerms, title, until);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message. This call itself throws if the id is not a resource in this view's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
