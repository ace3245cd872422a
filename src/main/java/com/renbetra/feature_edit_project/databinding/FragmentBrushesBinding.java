/*
 * Binds the fragment_brushes layout, whose root is a CoordinatorLayout, to fifteen public fields:
 * three seek bars, eight image views, a ConstraintLayout, a CardView, a RecyclerView and a plain
 * View. inflate creates the tree unattached and hands its root to bind. bind resolves every field
 * by ID in a fixed order. It either returns a complete binding or throws, naming the first ID it
 * could not find.
 */
package com.renbetra.feature_edit_project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbetra.feature_edit_project.R;

public final class FragmentBrushesBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to CoordinatorLayout
   * so callers need no cast.
   */
  private final CoordinatorLayout rootView;

  /**
   * SeekBar fields are only located here; their ranges and listeners come from the layout or from
   * callers.
   */
  public final SeekBar brushAlpha;

  public final ImageView brushAlphaTrack;

  public final ConstraintLayout brushBottomSheet;

  public final SeekBar brushColor;

  public final ImageView brushColorTrack;

  public final SeekBar brushWidth;

  public final ImageView brushWidthTrack;

  public final ImageView colorsVisibilityBackground;

  public final CardView containerActionPallets;

  /**
   * Typed as a plain View, so bind accepts any view class under this ID; callers needing a
   * specific type must cast.
   */
  public final View guidelineCenter;

  /**
   * Only the reference is held; this class sets no adapter or layout manager.
   */
  public final RecyclerView listOfBrushes;

  public final ImageView pallets;

  public final ImageView shadow;

  public final ImageView toggleColorVisibility;

  public final ImageView toggleVisibility;

  private FragmentBrushesBinding(CoordinatorLayout rootView,
      SeekBar brushAlpha, ImageView brushAlphaTrack,
      ConstraintLayout brushBottomSheet, SeekBar brushColor,
      ImageView brushColorTrack, SeekBar brushWidth,
      ImageView brushWidthTrack, ImageView colorsVisibilityBackground,
      CardView containerActionPallets, View guidelineCenter,
      RecyclerView listOfBrushes, ImageView pallets, ImageView shadow,
      ImageView toggleColorVisibility, ImageView toggleVisibility) {
    this.rootView = rootView;
    this.brushAlpha = brushAlpha;
    this.brushAlphaTrack = brushAlphaTrack;
    this.brushBottomSheet = brushBottomSheet;
    this.brushColor = brushColor;
    this.brushColorTrack = brushColorTrack;
    this.brushWidth = brushWidth;
    this.brushWidthTrack = brushWidthTrack;
    this.colorsVisibilityBackground = colorsVisibilityBackground;
    this.containerActionPallets = containerActionPallets;
    this.guidelineCenter = guidelineCenter;
    this.listOfBrushes = listOfBrushes;
    this.pallets = pallets;
    this.shadow = shadow;
    this.toggleColorVisibility = toggleColorVisibility;
    this.toggleVisibility = toggleVisibility;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static FragmentBrushesBinding inflate(LayoutInflater inflater) {
    // Passes a null parent, so the returned root is detached and must be added to a hierarchy by
    // the caller.
    return inflate(inflater, null, false);
  }

  public static FragmentBrushesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned view is the layout root that bind expects;
    // inflating with attachment would return parent instead.
    View root = inflater.inflate(R.layout.fragment_brushes, parent, false);
    // Attaches only after inflation has succeeded; parent must be non-null here or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentBrushesBinding bind(View rootView) {
    // Leaves the block at the first missing view; id then holds its ID.
    int id;
    // Lookups run in field order, so only the first absent view is reported. For example, with
    // brush_alpha and brush_alpha_track present but brush_bottom_sheet absent, the error names
    // brush_bottom_sheet, and the views after it are never searched.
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

      id = R.id.colors_visibility_background;
      ImageView colorsVisibilityBackground = ViewBindings.findChildViewById(rootView, id);
      if (colorsVisibilityBackground == null) {
        break missingId;
      }

      id = R.id.container_action_pallets;
      CardView containerActionPallets = ViewBindings.findChildViewById(rootView, id);
      if (containerActionPallets == null) {
        break missingId;
      }

      id = R.id.guideline_center;
      View guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.list_of_brushes;
      RecyclerView listOfBrushes = ViewBindings.findChildViewById(rootView, id);
      if (listOfBrushes == null) {
        break missingId;
      }

      id = R.id.pallets;
      ImageView pallets = ViewBindings.findChildViewById(rootView, id);
      if (pallets == null) {
        break missingId;
      }

      id = R.id.shadow;
      ImageView shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.toggle_color_visibility;
      ImageView toggleColorVisibility = ViewBindings.findChildViewById(rootView, id);
      if (toggleColorVisibility == null) {
        break missingId;
      }

      id = R.id.toggle_visibility;
      ImageView toggleVisibility = ViewBindings.findChildViewById(rootView, id);
      if (toggleVisibility == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a CoordinatorLayout.
      return new FragmentBrushesBinding((CoordinatorLayout) rootView, brushAlpha, brushAlphaTrack,
          brushBottomSheet, brushColor, brushColorTrack, brushWidth, brushWidthTrack,
          colorsVisibilityBackground, containerActionPallets, guidelineCenter, listOfBrushes,
          pallets, shadow, toggleColorVisibility, toggleVisibility);
    }
    // getResourceName turns the numeric ID back into its resource name, so the message shows a
    // readable name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing view surfaces as this NullPointerException, whether the caller entered through
    // inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
