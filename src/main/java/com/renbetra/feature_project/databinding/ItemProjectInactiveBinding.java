/*
 * Binds the item_project_inactive layout: a CardView root with an inner ConstraintLayout, an image
 * button, an editable name, an options button and a selectable button. The itemLook ids and
 * selectable_button match those in ItemProjectActiveBinding, while options replaces that binding's
 * checkBox. bind resolves the five children in order and throws naming the first one absent.
 */
package com.renbetra.feature_project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbetra.feature_project.R;

public final class ItemProjectInactiveBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout itemLookConstraintLayout;

  @NonNull
  public final ImageButton itemLookImage;

  @NonNull
  public final EditText itemLookName;

  @NonNull
  public final ImageButton options;

  @NonNull
  public final ImageButton selectableButton;

  private ItemProjectInactiveBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout itemLookConstraintLayout, @NonNull ImageButton itemLookImage,
      @NonNull EditText itemLookName, @NonNull ImageButton options,
      @NonNull ImageButton selectableButton) {
    this.rootView = rootView;
    this.itemLookConstraintLayout = itemLookConstraintLayout;
    this.itemLookImage = itemLookImage;
    this.itemLookName = itemLookName;
    this.options = options;
    this.selectableButton = selectableButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectInactiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the CardView root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectInactiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind always receives the inflated root. With attachToParent true the
    // root is added to parent below, which must then be non-null.
    View root = inflater.inflate(R.layout.item_project_inactive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectInactiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // itemLookConstraintLayout is checked first here, where the active row begins with checkBox,
      // so the same missing view can be reported differently by the two bindings.
      id = R.id.itemLookConstraintLayout;
      ConstraintLayout itemLookConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLookConstraintLayout == null) {
        break missingId;
      }

      id = R.id.itemLookImage;
      ImageButton itemLookImage = ViewBindings.findChildViewById(rootView, id);
      if (itemLookImage == null) {
        break missingId;
      }

      id = R.id.itemLookName;
      EditText itemLookName = ViewBindings.findChildViewById(rootView, id);
      if (itemLookName == null) {
        break missingId;
      }

      id = R.id.options;
      // options is the only child this layout has that the active row lacks.
      ImageButton options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.selectable_button;
      ImageButton selectableButton = ViewBindings.findChildViewById(rootView, id);
      if (selectableButton == null) {
        break missingId;
      }

      // Reached only when all five views were found. The layout's root must be a CardView or the
      // cast throws.
      return new ItemProjectInactiveBinding((CardView) rootView, itemLookConstraintLayout,
          itemLookImage, itemLookName, options, selectableButton);
    }
    // Example: if the inner layout, image and name exist but options does not, id holds
    // R.id.options, and the exception names that resource even if selectable_button is also
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
