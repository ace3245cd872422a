/*
 * Gives typed access to the dialog_delete layout: a LinearLayout root with cancel and ok buttons
 * and a title TextView. inflate builds the view tree, and bind resolves the three children in a
 * fixed order. bind throws on the first child it cannot find.
 */
package com.renbetra.feature_project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbetra.feature_project.R;

public final class DialogDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button ok;

  @NonNull
  public final TextView title;

  private DialogDeleteBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull Button ok, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.ok = ok;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached inflate: no parent is given, so no layout params are taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false and attaching happens separately, so bind always receives the
    // inflated root. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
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

      // Reached only when all three lookups found a view. The root must be a LinearLayout or the
      // cast throws.
      return new DialogDeleteBinding((LinearLayout) rootView, cancel, ok, title);
    }
    // Example: with cancel and ok present but title absent, id was last set to R.id.title, so the
    // exception message carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
