/*
 * Gives typed access to fifteen children of the fragment_brushes layout under a CoordinatorLayout
 * root. They are three SeekBars, each with an ImageView whose name adds Track, plus a
 * RecyclerView, a CardView, a ConstraintLayout, a plain View and more ImageViews. inflate builds
 * the tree and hands its root to bind, which checks the ids one after another in alphabetical
 * order of their names and stops at the first missing one. A binding is returned only when all
 * fifteen lookups succeed, so every public field is non-null for the binding's whole life.
 */
package com.example.feature_edit_project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.feature_edit_project.R;

public final class FragmentBrushesBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it already typed as CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SeekBar brushAlpha;

  @NonNull
  public final ImageView brushAlphaTrack;

  @NonNull
  public final ConstraintLayout brushBottomSheet;

  @NonNull
  public final SeekBar brushColor;

  @NonNull
  public final ImageView brushColorTrack;

  @NonNull
  public final SeekBar brushWidth;

  @NonNull
  public final ImageView brushWidthTrack;

  @NonNull
  public final ImageView colorsVisibilityBackground;

  @NonNull
  public final CardView containerActionPallets;

  /**
   * Declared as plain View, so callers get only View methods on it, whatever widget the layout
   * puts there.
   */
  @NonNull
  public final View guidelineCenter;

  @NonNull
  public final RecyclerView listOfBrushes;

  @NonNull
  public final ImageView pallets;

  @NonNull
  public final ImageView shadow;

  @NonNull
  public final ImageView toggleColorVisibility;

  @NonNull
  public final ImageView toggleVisibility;

  /**
   * Private and called only from bind after all lookups succeed, so each argument is non-null and
   * is stored as is.
   */
  private FragmentBrushesBinding(@NonNull CoordinatorLayout rootView, @NonNull SeekBar brushAlpha,
      @NonNull ImageView brushAlphaTrack, @NonNull ConstraintLayout brushBottomSheet,
      @NonNull SeekBar brushColor, @NonNull ImageView brushColorTrack, @NonNull SeekBar brushWidth,
      @NonNull ImageView brushWidthTrack, @NonNull ImageView colorsVisibilityBackground,
      @NonNull CardView containerActionPallets, @NonNull View guidelineCenter,
      @NonNull RecyclerView listOfBrushes, @NonNull ImageView pallets, @NonNull ImageView shadow,
      @NonNull ImageView toggleColorVisibility, @NonNull ImageView toggleVisibility) {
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
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrushesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The three-argument form lets a container supply layout params; with attachToParent true, the
   * parent must be non-null.
   */
  @NonNull
  public static FragmentBrushesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root rather than the parent, and the
    // new root is what bind must receive.
    View root = inflater.inflate(R.layout.fragment_brushes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrushesBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Because the labeled block is left by break, the code after it runs only on a failed lookup.
    // If, say, the first twelve ids resolve and shadow does not, id equals R.id.shadow and the
    // message names that entry.
    missingId: {
      id = R.id.brush_alpha;
      // The lookup searches only rootView's children and their descendants, and returns null when
      // rootView is not a ViewGroup.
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
      // Asked for as View, this lookup fails only when the id is absent. The typed lookups around
      // it also throw ClassCastException if the found view has another class.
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

      // Casting the root requires the layout's top-level view to be a CoordinatorLayout.
      return new FragmentBrushesBinding((CoordinatorLayout) rootView, brushAlpha, brushAlphaTrack,
          brushBottomSheet, brushColor, brushColorTrack, brushWidth, brushWidthTrack,
          colorsVisibilityBackground, containerActionPallets, guidelineCenter, listOfBrushes,
          pallets, shadow, toggleColorVisibility, toggleVisibility);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception text
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
