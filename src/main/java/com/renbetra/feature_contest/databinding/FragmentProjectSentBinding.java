/*
 * Wraps the fragment_project_sent layout in references to its description and ok text views under
 * a ConstraintLayout root. The inflate methods create the tree and pass it to bind, which needs
 * both ids and throws a NullPointerException naming the first one missing.
 */
package com.renbetra.feature_contest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbetra.feature_contest.R;

public final class FragmentProjectSentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView ok;

  /**
   * Private, so each instance has passed both null checks in bind.
   */
  private FragmentProjectSentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull TextView ok) {
    this.rootView = rootView;
    this.description = description;
    this.ok = ok;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectSentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; with attachToParent true the root is added to parent afterwards,
    // which then must not be null.
    View root = inflater.inflate(R.layout.fragment_project_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProjectSentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run description first, then ok; if both are missing, the message names description.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.ok;
      // ok is declared a TextView; a view with this id of an unrelated type fails the cast here
      // with ClassCastException.
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      // The root must be this layout's ConstraintLayout or the cast throws.
      return new FragmentProjectSentBinding((ConstraintLayout) rootView, description, ok);
    }
    // Only reached through a break, so id still holds the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
