/*
 * Wraps the fragment_choice_model layout in typed view references. The inflate methods build the
 * view tree under a ConstraintLayout root and pass it to bind, which finds the ComposeView and the
 * toolbar by id. The toolbar view is then bound through ToolbarChoiceModelBinding.bind, so its own
 * back and premium views must also exist or that call throws. The first id that cannot be found
 * stops binding with a NullPointerException naming that resource.
 */
package com.renbetra.feature_choice_model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbetra.feature_choice_model.R;

public final class FragmentChoiceModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView cv;

  @NonNull
  public final ToolbarChoiceModelBinding toolbarChoiceModel;

  /**
   * Private, so instances come only from bind, and by then every field has been checked as
   * non-null.
   */
  private FragmentChoiceModelBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView cv,
      @NonNull ToolbarChoiceModelBinding toolbarChoiceModel) {
    this.rootView = rootView;
    this.cv = cv;
    this.toolbarChoiceModel = toolbarChoiceModel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChoiceModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChoiceModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the parent only supplies layout params and addView below does
    // the attaching; passing attachToParent true with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_choice_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChoiceModelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so after a break, id still holds the view that was
    // missing and the exception message names exactly that one.
    missingId: {
      id = R.id.cv;
      ComposeView cv = ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.toolbar_choice_model;
      View toolbarChoiceModel = ViewBindings.findChildViewById(rootView, id);
      if (toolbarChoiceModel == null) {
        break missingId;
      }
      // The included toolbar is bound as its own binding; a missing view inside it throws from
      // that call, not from the break path here.
      ToolbarChoiceModelBinding binding_toolbarChoiceModel = ToolbarChoiceModelBinding.bind(toolbarChoiceModel);

      // The cast needs rootView to be this layout's ConstraintLayout root; any other view type
      // throws ClassCastException.
      return new FragmentChoiceModelBinding((ConstraintLayout) rootView, cv,
          binding_toolbarChoiceModel);
    }
    // Turns the integer id into its full resource name for the message, e.g. one ending in id/cv
    // when the ComposeView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
