/*
 * Binds the include_premium layout, whose root ConstraintLayout is exposed both privately for
 * getRoot and publicly as premiumTooltips. It can be used directly through inflate, or through
 * bind on an already inflated view as FragmentMainBinding does. In the bind case its checks for
 * background and title run inside the outer binding and can abort it.
 */
package com.example.feature_edit_project.databinding;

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

import com.example.feature_edit_project.R;

public final class IncludePremiumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  /**
   * Not a child view: bind assigns the root itself here, so it is identical to what getRoot
   * returns.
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

@NonNull
public static IncludePremiumBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

@NonNull
public static IncludePremiumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
View root = inflater.inflate(R.layout.include_premium, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

@NonNull
public static IncludePremiumBinding bind(@NonNull View rootView) {
  int id;
  missingId: {
    id = R.id.background;
    ImageView background = ViewBindings.findChildViewById(rootView, id);
    if (background == null) {
      break missingId;
    }

    // A cast, not a lookup, so this step cannot take the missing-id path; a root that is not a
    // ConstraintLayout throws ClassCastException.
    ConstraintLayout premiumTooltips = (ConstraintLayout) rootView;

    id = R.id.title;
    TextView title = ViewBindings.findChildViewById(rootView, id);
    if (title == null) {
      break missingId;
    }

    return new IncludePremiumBinding((ConstraintLayout) rootView, background, premiumTooltips,
        title);
  }
  // id holds whichever of background or title was searched last, which is the one found missing.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}

@Override
@NonNull
public ConstraintLayout getRoot() {
return rootView;
}
}
