/*
 * Binds the dialog_exit layout to typed fields for its cancel and ok buttons and its title text.
 * inflate builds the view tree and passes its root to bind. bind looks up each child by ID and
 * either returns a binding holding all three views or throws, naming the first one it could not
 * find.
 */
package com.renbetra.feature_edit_project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbetra.feature_edit_project.R;

public final class DialogExitBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button cancel;

  public final Button ok;

  public final TextView title;

  private DialogExitBinding(ConstraintLayout rootView, Button cancel,
      Button ok, TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.ok = ok;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogExitBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogExitBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout's own root rather than the
    // parent. Attaching, if asked for, happens afterwards.
    View root = inflater.inflate(R.layout.dialog_exit, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogExitBinding bind(View rootView) {
    // Leaves the block at the first missing view; id then holds its ID.
    int id;
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.ok;
      Button ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new DialogExitBinding((ConstraintLayout) rootView, cancel, ok, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
