/*
 * Binds the item_project_active layout, whose CardView root holds a checkbox, an inner
 * ConstraintLayout, an image button, an editable name field and a selectable button. It shares the
 * itemLook ids and selectable_button with ItemProjectInactiveBinding but has checkBox where that
 * binding has options. bind resolves the five children in order and throws on the first gap.
 */
package com.renbetra.feature_project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbetra.feature_project.R;

public final class ItemProjectActiveBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout itemLookConstraintLayout;

  @NonNull
  public final ImageButton itemLookImage;

  @NonNull
  public final EditText itemLookName;

  @NonNull
  public final ImageButton selectableButton;

  private ItemProjectActiveBinding(@NonNull CardView rootView, @NonNull CheckBox checkBox,
      @NonNull ConstraintLayout itemLookConstraintLayout, @NonNull ImageButton itemLookImage,
      @NonNull EditText itemLookName, @NonNull ImageButton selectableButton) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.itemLookConstraintLayout = itemLookConstraintLayout;
    this.itemLookImage = itemLookImage;
    this.itemLookName = itemLookName;
    this.selectableButton = selectableButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectActiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the CardView root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false and done manually afterwards, so bind sees the layout's root whatever
    // the flag. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_project_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectActiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // checkBox is looked up first, so a row missing it reports that id even if later views are
      // missing too.
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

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
      // itemLookName is typed as EditText, so the name shown in the row is an editable field.
      EditText itemLookName = ViewBindings.findChildViewById(rootView, id);
      if (itemLookName == null) {
        break missingId;
      }

      id = R.id.selectable_button;
      ImageButton selectableButton = ViewBindings.findChildViewById(rootView, id);
      if (selectableButton == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the
      // layout's root is not a CardView.
      return new ItemProjectActiveBinding((CardView) rootView, checkBox, itemLookConstraintLayout,
          itemLookImage, itemLookName, selectableButton);
    }
    // Example: if checkBox, the inner layout and the image are found but itemLookName is not, id
    // holds R.id.itemLookName, and getResourceName turns it into the name carried by the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
