/*
 * Wraps the item_contest layout, whose root is a CardView, in references to a CheckBox, a preview
 * ImageView and an ImageButton. The inflate methods build the tree and call bind, which checks the
 * three ids in order. The first missing view makes bind throw a NullPointerException naming its
 * resource, so each returned binding holds all three views.
 */
package com.renbetra.feature_contest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbetra.feature_contest.R;

public final class ItemContestBinding implements ViewBinding {
  /**
   * Unlike most of these bindings, the root here is a CardView, and getRoot returns that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView contestPreview;

  @NonNull
  public final ImageButton contestSelectableButton;

  /**
   * Private, so instances come only through bind with all three references non-null.
   */
  private ItemContestBinding(@NonNull CardView rootView, @NonNull CheckBox checkBox,
      @NonNull ImageView contestPreview, @NonNull ImageButton contestSelectableButton) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.contestPreview = contestPreview;
    this.contestSelectableButton = contestSelectableButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root stays detached until someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; attaching is done only by the explicit addView below, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_contest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run checkBox, then contest_preview, then contest_selectable_button; if the last two
    // are both absent, the message names contest_preview.
    missingId: {
      id = R.id.checkBox;
      // The result is cast to CheckBox on assignment, so a view with this id of another type
      // throws ClassCastException rather than breaking out.
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.contest_preview;
      ImageView contestPreview = ViewBindings.findChildViewById(rootView, id);
      if (contestPreview == null) {
        break missingId;
      }

      id = R.id.contest_selectable_button;
      ImageButton contestSelectableButton = ViewBindings.findChildViewById(rootView, id);
      if (contestSelectableButton == null) {
        break missingId;
      }

      // The cast needs the root passed in to be a CardView; a root of another type throws
      // ClassCastException.
      return new ItemContestBinding((CardView) rootView, checkBox, contestPreview,
          contestSelectableButton);
    }
    // Only a break reaches here, with id left at the lookup that failed, and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
