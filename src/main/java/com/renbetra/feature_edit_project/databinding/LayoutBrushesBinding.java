/*
 * Binds the views of the brushes layout to typed final fields so callers can reach them without
 * their own lookups. Each inflate overload builds the layout and hands its root to bind. bind
 * looks up each required child by id in a fixed order and builds the instance, or throws an
 * exception naming the first id it cannot find. The root view also fills parentBrushBottomSheet,
 * so that field and getRoot return the same view. The private constructor sets every field once,
 * and nothing changes them afterwards.
 */
package com.renbetra.feature_edit_project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbetra.feature_edit_project.R;

/**
 * The type Layout brushes binding.
 */
public final class LayoutBrushesBinding implements ViewBinding {
  /**
   * The root must be a CoordinatorLayout; bind casts to it, so binding a root of another type
   * fails with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The Brush alpha.
   */
  @NonNull
  public final SeekBar brushAlpha;

  /**
   * The Brush alpha track.
   */
  @NonNull
  public final ImageView brushAlphaTrack;

  /**
   * The Brush bottom sheet.
   */
  @NonNull
  public final ConstraintLayout brushBottomSheet;

  /**
   * The Brush color.
   */
  @NonNull
  public final SeekBar brushColor;

  /**
   * The Brush color track.
   */
  @NonNull
  public final ImageView brushColorTrack;

  /**
   * The Brush width.
   */
  @NonNull
  public final SeekBar brushWidth;

  /**
   * The Brush width track.
   */
  @NonNull
  public final ImageView brushWidthTrack;

  /**
   * The Guideline center.
   */
  @NonNull
  public final View guidelineCenter;

  /**
   * The List of brushes.
   */
  @NonNull
  public final RecyclerView listOfBrushes;

  /**
   * The Parent brush bottom sheet.
   */
  @NonNull
  public final CoordinatorLayout parentBrushBottomSheet;

  /**
   * The Shadow.
   */
  @NonNull
  public final ImageView shadow;

  /**
   * The Toggle visibility.
   */
  @NonNull
  public final ImageView toggleVisibility;

  /**
   * Private so instances come only from bind, which has already checked that every view argument
   * was found.
   */
  private LayoutBrushesBinding(@NonNull CoordinatorLayout rootView, @NonNull SeekBar brushAlpha,
      @NonNull ImageView brushAlphaTrack, @NonNull ConstraintLayout brushBottomSheet,
      @NonNull SeekBar brushColor, @NonNull ImageView brushColorTrack, @NonNull SeekBar brushWidth,
      @NonNull ImageView brushWidthTrack, @NonNull View guidelineCenter,
      @NonNull RecyclerView listOfBrushes, @NonNull CoordinatorLayout parentBrushBottomSheet,
      @NonNull ImageView shadow, @NonNull ImageView toggleVisibility) {
    this.rootView = rootView;
    this.brushAlpha = brushAlpha;
    this.brushAlphaTrack = brushAlphaTrack;
    this.brushBottomSheet = brushBottomSheet;
    this.brushColor = brushColor;
    this.brushColorTrack = brushColorTrack;
    this.brushWidth = brushWidth;
    this.brushWidthTrack = brushWidthTrack;
    this.guidelineCenter = guidelineCenter;
    this.listOfBrushes = listOfBrushes;
    this.parentBrushBottomSheet = parentBrushBottomSheet;
    this.shadow = shadow;
    this.toggleVisibility = toggleVisibility;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate layout brushes binding.
   *
   * @param inflater the inflater
   * @return the layout brushes binding
   */
  @NonNull
  public static LayoutBrushesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached and without layout
    // parameters taken from a parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate layout brushes binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @param attachToParent  whether to add the inflated root to the parent
   * @return the layout brushes binding
   */
  @NonNull
  public static LayoutBrushesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets inflate resolve the root's layout parameters against it. The false
    // keeps inflate from attaching it, so the call returns the layout root itself and bind
    // receives the right view. Attaching, if wanted, happens separately below.
    View root = inflater.inflate(R.layout.layout_brushes, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind layout brushes binding.
   *
   * @param rootView the root view
   * @return the layout brushes binding
   */
  @NonNull
  public static LayoutBrushesBinding bind(@NonNull View rootView) {
    // Holds the resource id of the lookup in progress, so after a break it still names the view
    // that was missing.
    int id;
    // A break leaves this labeled block, skips the return and falls through to the exception.
    // Checks stop at the first missing view: with brush_color and shadow both absent, only
    // brush_color is reported.
    missingId: {
      id = R.id.brush_alpha;
      SeekBar brushAlpha = ViewBindings.findChildViewById(rootView, id);
      if (brushAlpha == null) {
        break missingId;
      }

      id = R.id.brush_alpha_track;
      ImageView brushAlphaTrack = ViewBindings.findChildViewById(rootView, id);
      if (brushAlphaTrack == null) {
        break missingId;
      }

      id = R.id.brush_bottom_sheet;
      ConstraintLayout brushBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (brushBottomSheet == null) {
        break missingId;
      }

      id = R.id.brush_color;
      SeekBar brushColor = ViewBindings.findChildViewById(rootView, id);
      if (brushColor == null) {
        break missingId;
      }

      id = R.id.brush_color_track;
      ImageView brushColorTrack = ViewBindings.findChildViewById(rootView, id);
      if (brushColorTrack == null) {
        break missingId;
      }

      id = R.id.brush_width;
      SeekBar brushWidth = ViewBindings.findChildViewById(rootView, id);
      if (brushWidth == null) {
        break missingId;
      }

      id = R.id.brush_width_track;
      ImageView brushWidthTrack = ViewBindings.findChildViewById(rootView, id);
      if (brushWidthTrack == null) {
        break missingId;
      }

      id = R.id.guideline_center;
      // Typed as a plain View, so a view of any type carrying this id passes the check.
      View guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.list_of_brushes;
      RecyclerView listOfBrushes = ViewBindings.findChildViewById(rootView, id);
      if (listOfBrushes == null) {
        break missingId;
      }

      // Not looked up by id: the root itself fills this field. No check here can fail, and the
      // field is the same object getRoot returns.
      CoordinatorLayout parentBrushBottomSheet = (CoordinatorLayout) rootView;

      id = R.id.shadow;
      ImageView shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.toggle_visibility;
      ImageView toggleVisibility = ViewBindings.findChildViewById(rootView, id);
      if (toggleVisibility == null) {
        break missingId;
      }

      return new LayoutBrushesBinding((CoordinatorLayout) rootView, brushAlpha, brushAlphaTrack,
          brushBottomSheet, brushColor, brushColorTrack, brushWidth, brushWidthTrack, guidelineCenter,
          listOfBrushes, parentBrushBottomSheet, shadow, toggleVisibility);
    }
    // Turns the numeric id into its full resource name, so the message names the view rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
