/*
 * Wraps the toolbar_choice_model layout in references to its back ImageButton and premium
 * ImageView under a ConstraintLayout root. FragmentChoiceModelBinding.bind calls bind on the
 * toolbar view inside that screen, and inflate can also build it on its own. Both views are
 * required, and the first one missing makes bind throw a NullPointerException with its resource
 * name.
 */
package com.renbetra.feature_choice_model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbetra.feature_choice_model.R;

public final class ToolbarChoiceModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final ImageView premium;

  /**
   * Private, so every instance passes through the null checks in bind.
   */
  private ToolbarChoiceModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton back, @NonNull ImageView premium) {
    this.rootView = rootView;
    this.back = back;
    this.premium = premium;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarChoiceModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarChoiceModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds to parent only when asked; attachToParent true with no parent
    // throws.
    View root = inflater.inflate(R.layout.toolbar_choice_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarChoiceModelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the shared error path below.
    missingId: {
      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // Checked second, so if back and premium are both absent the exception reports back.
      id = R.id.premium;
      ImageView premium = ViewBindings.findChildViewById(rootView, id);
      if (premium == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a ConstraintLayout, which holds when it came from
      // this layout or from the toolbar inside FragmentChoiceModelBinding.
      return new ToolbarChoiceModelBinding((ConstraintLayout) rootView, back, premium);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
