/*
 * Binds the item_contest layout, whose root is a CardView holding a checkbox, a preview image and
 * a selectable image button. inflate creates the card and hands it to bind. bind looks up
 * checkBox, contest_preview and contest_selectable_button in that order and stops with a
 * NullPointerException at the first id it cannot find. Unlike the other bindings here, getRoot
 * returns a CardView, so layout code can use card-specific APIs without a cast.
 */
package com.example.feature_contest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.feature_contest.R;

public final class ItemContestBinding implements ViewBinding {
  /**
   * Typed as CardView because the item's top-level view is a card, not a ConstraintLayout.
   */
  private final CardView rootView;

  public final CheckBox checkBox;

  public final ImageView contestPreview;

  public final ImageButton contestSelectableButton;

  private ItemContestBinding(CardView rootView, CheckBox checkBox,
      ImageView contestPreview, ImageButton contestSelectableButton) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.contestPreview = contestPreview;
    this.contestSelectableButton = contestSelectableButton;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static ItemContestBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The item is inflated detached and then added only if attachToParent is true, which needs a
   * non-null parent.
   */
  public static ItemContestBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_contest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in must be a CardView, or the final cast throws ClassCastException even when
   * all three children are present.
   */
  public static ItemContestBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.checkBox;
      // The found view must be a CheckBox. A different widget type with this id makes this cast
      // fail.
      CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.contest_preview;
      ImageView contestPreview = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (contestPreview == null) {
        break missingId;
      }

      id = R.id.contest_selectable_button;
      ImageButton contestSelectableButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (contestSelectableButton == null) {
        break missingId;
      }

      // All three children are non-null at this point, because a missing one would have broken out
      // of the block above.
      return new ItemContestBinding((CardView) rootView, checkBox, contestPreview,
          contestSelectableButton);
    }
    // id here is the first id in the order checkBox, contest_preview, contest_selectable_button
    // whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
