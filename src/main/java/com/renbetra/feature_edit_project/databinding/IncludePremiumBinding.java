/*
 * Binds the include_premium layout, either inflated here or, through bind, a view already inside a
 * parent layout; FragmentMainBinding does this for its premium_tooltips child. bind finds the
 * background and title children and uses the root itself as premiumTooltips. A missing child
 * aborts with an exception that names its id.
 */
package com.renbetra.feature_edit_project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbetra.feature_edit_project.R;

public final class IncludePremiumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  /**
   * The same object as rootView; the root doubles as a named view, so it has no separate lookup.
   */
  @NonNull
  public final ConstraintLayout premiumTooltips;

  @NonNull
  public final TextView title;

  private IncludePremiumBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView background,
      @NonNull ConstraintLayout premiumTooltips, @NonNull TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.premiumTooltips = premiumTooltips;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * When called from FragmentMainBinding.bind, rootView is the included view, so the casts require
   * that view to be a ConstraintLayout.
   */
  @NonNull
  public static IncludePremiumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // Taken from the root by a cast, not by an id search, because the search covers only
      // descendants of rootView.
      ConstraintLayout premiumTooltips = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new IncludePremiumBinding((ConstraintLayout) rootView, background, premiumTooltips,
          title);
    }
    // After a break, id is either R.id.background or R.id.title, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
