/*
 * Holds typed references to the views of the fragment_main layout so callers reach them without
 * repeated id lookups. An instance comes only from bind, which both inflate methods call after
 * inflating the layout. bind looks up each child by id in a fixed order, wraps the
 * premium_tooltips child in a nested IncludePremiumBinding and passes the results to the private
 * constructor. The first id not found stops the lookups and raises an exception naming that id, so
 * any binding that is returned has every field set. getRoot returns the inflated ConstraintLayout.
 */
package com.renbetra.feature_edit_project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbetra.feature_edit_project.R;

/**
 * Every public field is final and assigned once in the constructor, so a binding stays tied to the
 * one view tree it was bound to.
 */
public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backLayer;

  @NonNull
  public final ImageView backgroundClotheType;

  @NonNull
  public final RecyclerView clotheType;

  @NonNull
  public final ComposeView clothesCv;

  @NonNull
  public final RecyclerView colors;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Button contest;

  @NonNull
  public final ImageView cross;

  @NonNull
  public final FragmentContainerView editProjectNavHost;

  @NonNull
  public final ImageView forwardLayer;

  @NonNull
  public final FragmentContainerView fragmentCanvas;

  @NonNull
  public final Guideline guidelineVerticalCenter;

  @NonNull
  public final ImageView lineClotheType;

  @NonNull
  public final ImageView paint;

  @NonNull
  public final ImageView premium;

  /**
   * A nested binding over the included layout rather than a raw view, so its children are reached
   * as premiumTooltips.background and premiumTooltips.title.
   */
  @NonNull
  public final IncludePremiumBinding premiumTooltips;

  @NonNull
  public final ImageView save;

  @NonNull
  public final ImageView zoom;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views that it has
   * already checked are non-null.
   */
  private FragmentMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backLayer,
      @NonNull ImageView backgroundClotheType, @NonNull RecyclerView clotheType,
      @NonNull ComposeView clothesCv, @NonNull RecyclerView colors,
      @NonNull ConstraintLayout constraintLayout, @NonNull Button contest,
      @NonNull ImageView cross, @NonNull FragmentContainerView editProjectNavHost,
      @NonNull ImageView forwardLayer, @NonNull FragmentContainerView fragmentCanvas,
      @NonNull Guideline guidelineVerticalCenter, @NonNull ImageView lineClotheType,
      @NonNull ImageView paint, @NonNull ImageView premium,
      @NonNull IncludePremiumBinding premiumTooltips, @NonNull ImageView save,
      @NonNull ImageView zoom) {
    this.rootView = rootView;
    this.backLayer = backLayer;
    this.backgroundClotheType = backgroundClotheType;
    this.clotheType = clotheType;
    this.clothesCv = clothesCv;
    this.colors = colors;
    this.constraintLayout = constraintLayout;
    this.contest = contest;
    this.cross = cross;
    this.editProjectNavHost = editProjectNavHost;
    this.forwardLayer = forwardLayer;
    this.fragmentCanvas = fragmentCanvas;
    this.guidelineVerticalCenter = guidelineVerticalCenter;
    this.lineClotheType = lineClotheType;
    this.paint = paint;
    this.premium = premium;
    this.premiumTooltips = premiumTooltips;
    this.save = save;
    this.zoom = zoom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater ignores the root's layout_ attributes; use the three-argument
   * form when a container is known.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than
    // parent; parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for the first required id not found under rootView, and
   * ClassCastException if a found view, or rootView itself, has a different type from the one
   * expected.
   */
  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was not found.
    int id;
    // Any break out of this labeled block skips the return and falls through to the throw after
    // it.
    missingId: {
      id = R.id.back_layer;
      // Suppose back_layer exists but background_clothe_type does not: the second check breaks
      // with id equal to R.id.background_clothe_type, and the exception message carries that
      // resource's name.
      ImageView backLayer = ViewBindings.findChildViewById(rootView, id);
      if (backLayer == null) {
        break missingId;
      }

      id = R.id.background_clothe_type;
      ImageView backgroundClotheType = ViewBindings.findChildViewById(rootView, id);
      if (backgroundClotheType == null) {
        break missingId;
      }

      id = R.id.clothe_type;
      RecyclerView clotheType = ViewBindings.findChildViewById(rootView, id);
      if (clotheType == null) {
        break missingId;
      }

      id = R.id.clothes_cv;
      ComposeView clothesCv = ViewBindings.findChildViewById(rootView, id);
      if (clothesCv == null) {
        break missingId;
      }

      id = R.id.colors;
      RecyclerView colors = ViewBindings.findChildViewById(rootView, id);
      if (colors == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only below
      // rootView and would never match the root itself.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.contest;
      Button contest = ViewBindings.findChildViewById(rootView, id);
      if (contest == null) {
        break missingId;
      }

      id = R.id.cross;
      ImageView cross = ViewBindings.findChildViewById(rootView, id);
      if (cross == null) {
        break missingId;
      }

      id = R.id.edit_project_nav_host;
      FragmentContainerView editProjectNavHost = ViewBindings.findChildViewById(rootView, id);
      if (editProjectNavHost == null) {
        break missingId;
      }

      id = R.id.forward_layer;
      ImageView forwardLayer = ViewBindings.findChildViewById(rootView, id);
      if (forwardLayer == null) {
        break missingId;
      }

      id = R.id.fragment_canvas;
      FragmentContainerView fragmentCanvas = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCanvas == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_center;
      Guideline guidelineVerticalCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalCenter == null) {
        break missingId;
      }

      id = R.id.line_clothe_type;
      ImageView lineClotheType = ViewBindings.findChildViewById(rootView, id);
      if (lineClotheType == null) {
        break missingId;
      }

      id = R.id.paint;
      ImageView paint = ViewBindings.findChildViewById(rootView, id);
      if (paint == null) {
        break missingId;
      }

      id = R.id.premium;
      ImageView premium = ViewBindings.findChildViewById(rootView, id);
      if (premium == null) {
        break missingId;
      }

      id = R.id.premium_tooltips;
      // Fetched as a plain View, since its children are checked by IncludePremiumBinding.bind on
      // the next step.
      View premiumTooltips = ViewBindings.findChildViewById(rootView, id);
      if (premiumTooltips == null) {
        break missingId;
      }
      // This can throw on its own if the included layout lacks one of its required ids, before
      // save and zoom are checked.
      IncludePremiumBinding binding_premiumTooltips = IncludePremiumBinding.bind(premiumTooltips);

      id = R.id.save;
      ImageView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.zoom;
      ImageView zoom = ViewBindings.findChildViewById(rootView, id);
      if (zoom == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the arguments must follow the constructor's
      // parameter order.
      return new FragmentMainBinding((ConstraintLayout) rootView, backLayer, backgroundClotheType,
          clotheType, clothesCv, colors, constraintLayout, contest, cross, editProjectNavHost,
          forwardLayer, fragmentCanvas, guidelineVerticalCenter, lineClotheType, paint, premium,
          binding_premiumTooltips, save, zoom);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
