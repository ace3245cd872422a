/*
 * Binds the fragment_palettes layout. An inflate method inflates it, then bind looks up the
 * background, cross, palettes and title children in that order, and the private constructor stores
 * them together with the ConstraintLayout root. A lookup that finds nothing stops bind and throws
 * with the missing id's name, so any binding that is returned has all four fields set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbetra.feature_edit_project.R;

public final class FragmentPalettesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView cross;

  @NonNull
  public final RecyclerView palettes;

  @NonNull
  public final TextView title;

  private FragmentPalettesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView background,
      @NonNull ImageView cross, @NonNull RecyclerView palettes, @NonNull TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.cross = cross;
    this.palettes = palettes;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPalettesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPalettesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root; parent, when given, only
    // supplies layout params until addView attaches the root.
    View root = inflater.inflate(R.layout.fragment_palettes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; the cast in the return throws otherwise, but only after
   * all four children have been found.
   */
  @NonNull
  public static FragmentPalettesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.cross;
      ImageView cross = ViewBindings.findChildViewById(rootView, id);
      if (cross == null) {
        break missingId;
      }

      // Checks run top to bottom, so if both palettes and title are missing, the message names
      // palettes.
      id = R.id.palettes;
      RecyclerView palettes = ViewBindings.findChildViewById(rootView, id);
      if (palettes == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentPalettesBinding((ConstraintLayout) rootView, background, cross, palettes,
          title);
    }
    // id still holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
