/*
 * Gives typed access to four children of the fragment_ai_generation layout, including a
 * ComposeView, under a CoordinatorLayout root. Both inflate overloads funnel into bind, the one
 * place the private constructor is called. A binding therefore exists only when every listed child
 * was found, and none of its fields is null. Callers that need no parent use the single-argument
 * inflate, which passes null and never attaches.
 */
package com.example.feature_edit_project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.feature_edit_project.R;

public final class FragmentAiGenerationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout aiGenerationBottomSheet;

  @NonNull
  public final ComposeView content;

  @NonNull
  public final ImageView shadow;

  @NonNull
  public final ImageView toggleVisibility;

  private FragmentAiGenerationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout aiGenerationBottomSheet, @NonNull ComposeView content,
      @NonNull ImageView shadow, @NonNull ImageView toggleVisibility) {
    this.rootView = rootView;
    this.aiGenerationBottomSheet = aiGenerationBottomSheet;
    this.content = content;
    this.shadow = shadow;
    this.toggleVisibility = toggleVisibility;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiGenerationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiGenerationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ai_generation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiGenerationBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks past the return to the throw below, with id still holding that view's
    // id. For example, if the bottom sheet and content are found but shadow is not, the message
    // carries the resource name of R.id.shadow.
    missingId: {
      id = R.id.ai_generation_bottom_sheet;
      ConstraintLayout aiGenerationBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (aiGenerationBottomSheet == null) {
        break missingId;
      }

      id = R.id.content;
      // findChildViewById returns a generic type. If the view with this id is not a ComposeView,
      // the assignment fails with ClassCastException instead of the missing-view message.
      ComposeView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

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

      // The root itself is cast, so a layout whose root is not a CoordinatorLayout fails here.
      return new FragmentAiGenerationBinding((CoordinatorLayout) rootView,
          aiGenerationBottomSheet, content, shadow, toggleVisibility);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
