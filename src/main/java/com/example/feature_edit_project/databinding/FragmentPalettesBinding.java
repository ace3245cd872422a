/*
 * Wraps the fragment_palettes layout in typed references to its four required children and its
 * ConstraintLayout root. Both inflate overloads route through bind. bind resolves each id in turn
 * and throws on the first absent one, so a constructed instance always holds every view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.feature_edit_project.R;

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

  private FragmentPalettesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background, @NonNull ImageView cross, @NonNull RecyclerView palettes,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.cross = cross;
    this.palettes = palettes;
    this.title = title;
  }

@NonNull
public static FragmentPalettesBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

@NonNull
public static FragmentPalettesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
// Attaching is left to the code below so that bind receives the inflated root rather than parent.
// parent only provides layout params and must be non-null when attachToParent is true.
View root = inflater.inflate(R.layout.fragment_palettes, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

@NonNull
public static FragmentPalettesBinding bind(@NonNull View rootView) {
  int id;
  // Each break leaves id at the lookup that failed; the code after the block uses it to name the
  // missing view.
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

    // The root is cast without a check, so a root of another type throws ClassCastException rather
    // than the missing-view exception.
    return new FragmentPalettesBinding((ConstraintLayout) rootView, background, cross, palettes,
        title);
  }
  // If title were absent, id would still be R.id.title and the message would end with :id/title.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}

@Override
@NonNull
public ConstraintLayout getRoot() {
return rootView;
}
}
