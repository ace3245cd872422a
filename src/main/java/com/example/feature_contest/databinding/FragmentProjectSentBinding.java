/*
 * Binds the fragment_project_sent layout's two TextViews, description and ok, to a root
 * ConstraintLayout. inflate builds the layout and then calls bind, which looks up description
 * first and ok second. If either is absent, bind throws a NullPointerException naming the
 * resource. Otherwise it returns a binding whose fields are all non-null.
 */
package com.example.feature_contest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.feature_contest.R;

public final class FragmentProjectSentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView description;

  public final TextView ok;

  private FragmentProjectSentBinding(ConstraintLayout rootView,
      TextView description, TextView ok) {
    this.rootView = rootView;
    this.description = description;
    this.ok = ok;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentProjectSentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentProjectSentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred so bind receives the inflated root itself. With attachToParent true
    // and a null parent, the addView call throws.
    View root = inflater.inflate(R.layout.fragment_project_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an already inflated view, for example from a fragment's own view, as long as its
   * children carry both ids and the root is a ConstraintLayout.
   */
  public static FragmentProjectSentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.ok;
      // ok is typed as TextView, so a layout that declared it as another widget would fail with
      // ClassCastException at this cast.
      TextView ok = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      return new FragmentProjectSentBinding((ConstraintLayout) rootView, description, ok);
    }
    // Runs only after a break, when id holds whichever of description or ok was found missing
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
