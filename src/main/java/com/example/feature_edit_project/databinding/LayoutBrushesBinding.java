/*
 * Binds the brush panel layout layout_brushes to typed fields: a CoordinatorLayout root, three
 * SeekBars each paired with an ImageView track, a list of brushes, a plain View guideline, a
 * shadow ImageView, a toggle ImageView and a ConstraintLayout sheet. inflate loads the layout and
 * hands the root to bind, which finds eleven child views by ID and takes the root itself for
 * parentBrushBottomSheet. The twelve public fields are final, and parentBrushBottomSheet refers to
 * the same object that getRoot returns.
 */
package com.example.feature_edit_project.databinding;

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

import com.example.feature_edit_project.R;

/**
 * bottom_sheet
 * layout_brushes
 * 画笔面板的xml映射文件
 */
public final class LayoutBrushesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout aiGenerationBottomSheet;

  @NonNull
  public final SeekBar brushAlpha;

  @NonNull
  public final ImageView brushAlphaTrack;

  @NonNull
  public final SeekBar brushColor;

  @NonNull
  public final ImageView brushColorTrack;

  @NonNull
  public final SeekBar brushWidth;

  @NonNull
  public final ImageView brushWidthTrack;

  /**
   * Typed as plain View, so any subclass-specific calls on it need a cast by the caller.
   */
  @NonNull
  public final View guidelineCenter;

  @NonNull
  public final RecyclerView listOfBrushes;

  /**
   * The same object as rootView, because bind assigns the root here rather than searching for a
   * child.
   */
  @NonNull
  public final CoordinatorLayout parentBrushBottomSheet;

  @NonNull
  public final ImageView shadow;

  @NonNull
  public final ImageView toggleVisibility;

  private LayoutBrushesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout aiGenerationBottomSheet, @NonNull SeekBar brushAlpha,
      @NonNull ImageView brushAlphaTrack, @NonNull SeekBar brushColor,
      @NonNull ImageView brushColorTrack, @NonNull SeekBar brushWidth,
      @NonNull ImageView brushWidthTrack, @NonNull View guidelineCenter,
      @NonNull RecyclerView listOfBrushes, @NonNull CoordinatorLayout parentBrushBottomSheet,
      @NonNull ImageView shadow, @NonNull ImageView toggleVisibility) {
    this.rootView = rootView;
    this.aiGenerationBottomSheet = aiGenerationBottomSheet;
    this.brushAlpha = brushAlpha;
    this.brushAlphaTrack = brushAlphaTrack;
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

  @NonNull
  public static LayoutBrushesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBrushesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets it supply layout params; attaching happens
    // below only on request.
    View root = inflater.inflate(R.layout.layout_brushes, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBrushesBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Views are checked in the order of their fields; if both brush_alpha and shadow were
      // absent, the message would name brush_alpha because that check comes first.
      id = R.id.ai_generation_bottom_sheet;
      ConstraintLayout aiGenerationBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (aiGenerationBottomSheet == null) {
        break missingId;
      }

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
      View guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.list_of_brushes;
      RecyclerView listOfBrushes = ViewBindings.findChildViewById(rootView, id);
      if (listOfBrushes == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the root's descendants, so the root's own ID
      // could never match; the root is taken by cast instead, with no null check needed. If the
      // root is not a CoordinatorLayout this throws ClassCastException.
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

      // rootView is passed twice, once as the root and once as parentBrushBottomSheet, so both
      // fields point to the same view.
      return new LayoutBrushesBinding((CoordinatorLayout) rootView, aiGenerationBottomSheet,
          brushAlpha, brushAlphaTrack, brushColor, brushColorTrack, brushWidth, brushWidthTrack,
          guidelineCenter, listOfBrushes, parentBrushBottomSheet, shadow, toggleVisibility);
    }
    // id keeps the value of the failed lookup, and getResourceName turns it into a
    // package:type/entry string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
