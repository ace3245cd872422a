/*
 * Holds typed references to the views of the fragment_main layout so callers reach each child
 * without repeated lookups. Both inflate overloads end in bind. bind looks up every required child
 * by id in a fixed order and stops at the first one that is absent. Only after all of them are
 * found does it build the immutable instance through the private constructor. The root
 * ConstraintLayout is stored privately for getRoot and is also exposed as the constraintLayout
 * field. The premium_tooltips child is wrapped by IncludePremiumBinding.bind, so the children of
 * that included layout are checked as well.
 */
package com.example.feature_edit_project.databinding;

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

import com.example.feature_edit_project.R;

public final class FragmentMainBinding implements ViewBinding {
  /**
   * Same object as the public constraintLayout field; callers outside the class reach it through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ai;

  @NonNull
  public final ComposeView aiGenerationBottomSheet;

  @NonNull
  public final FragmentContainerView aiGenerationFragment;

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

  /**
   * Not found by a lookup: bind fills it by casting the root itself, so it is always the instance
   * getRoot returns.
   */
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
   * A nested binding over the included layout rather than a plain view; its own fields give access
   * to the views inside it.
   */
  @NonNull
  public final IncludePremiumBinding premiumTooltips;

  @NonNull
  public final ImageView save;

  @NonNull
  public final ImageView zoom;

  /**
   * Only bind calls this private constructor, and only after every argument was found non-null, so
   * no instance ever holds a missing view.
   */
  private FragmentMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ai,
      @NonNull ComposeView aiGenerationBottomSheet,
      @NonNull FragmentContainerView aiGenerationFragment, @NonNull ImageView backLayer,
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
    this.ai = ai;
    this.aiGenerationBottomSheet = aiGenerationBottomSheet;
    this.aiGenerationFragment = aiGenerationFragment;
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

@NonNull
public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

@NonNull
public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
// The inflater is never asked to attach. If it attached, it would return parent instead of the new
// root, and bind must receive the inflated root. Here parent only supplies layout params.
View root = inflater.inflate(R.layout.fragment_main, parent, false);
// When attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

@NonNull
public static FragmentMainBinding bind(@NonNull View rootView) {
  // id is set before each lookup, so when a lookup fails and control leaves the labeled block, id
  // still holds the id that was missing.
  int id;
  // A break skips the return and falls through to the exception after the block; the block returns
  // only when every lookup succeeds.
  missingId: {
    id = R.id.ai;
    // findChildViewById returns null rather than throwing when no view has the id. The target type
    // comes from the assignment, so a view of another class with this id throws ClassCastException
    // instead of taking the break.
    ImageView ai = ViewBindings.findChildViewById(rootView, id);
    if (ai == null) {
      break missingId;
    }

    id = R.id.ai_generation_bottom_sheet;
    ComposeView aiGenerationBottomSheet = ViewBindings.findChildViewById(rootView, id);
    if (aiGenerationBottomSheet == null) {
      break missingId;
    }

    id = R.id.ai_generation_fragment;
    FragmentContainerView aiGenerationFragment = ViewBindings.findChildViewById(rootView, id);
    if (aiGenerationFragment == null) {
      break missingId;
    }

    id = R.id.back_layer;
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

    // The root is cast, not looked up, so it can never take the missing-id path. A root that is
    // not a ConstraintLayout throws ClassCastException here, before the remaining lookups run.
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
    // Fetched as a plain View because the next step hands it to its own binding class.
    View premiumTooltips = ViewBindings.findChildViewById(rootView, id);
    if (premiumTooltips == null) {
      break missingId;
    }
    // Checks the included layout's required children. If one is absent, this call throws with that
    // child's id, not premium_tooltips, and the lookups below never run.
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

    // Reached only when every lookup succeeded; the cast root and the constraintLayout argument
    // are the same object.
    return new FragmentMainBinding((ConstraintLayout) rootView, ai, aiGenerationBottomSheet,
        aiGenerationFragment, backLayer, backgroundClotheType, clotheType, clothesCv, colors,
        constraintLayout, contest, cross, editProjectNavHost, forwardLayer, fragmentCanvas,
        guidelineVerticalCenter, lineClotheType, paint, premium, binding_premiumTooltips, save,
        zoom);
  }
  // Turns the numeric id into its qualified resource name. For example, if no view with R.id.cross
  // exists, id still equals R.id.cross and the message ends with :id/cross after the package name.
  String missingId = rootView.getResources().getResourceName(id);
  // Lookups run in source order, so only the first absent view is reported even when several are
  // missing.
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}

@Override
@NonNull
public ConstraintLayout getRoot() {
return rootView;
}
}
