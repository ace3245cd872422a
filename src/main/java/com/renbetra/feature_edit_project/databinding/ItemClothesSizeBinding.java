package com.renbetra.feature_edit_project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbetra.feature_edit_project.R;

/**
 * The type Item clothes size binding.
 */
public final class ItemClothesSizeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The Check.
   */
  @NonNull
  public final ImageView check;

  /**
   * The Icon.
   */
  @NonNull
  public final ImageView icon;

  private ItemClothesSizeBinding(@NonNull CardView rootView, @NonNull ImageView check,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.check = check;
    this.icon = icon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflate item clothes size binding.
   *
   * @param inflater the inflater
   * @return the item clothes size binding
   */
  @NonNull
  public static ItemClothesSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate item clothes size binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @param attachToParent  whether to add the inflated root to the parent
   * @return the item clothes size binding
   */
  @NonNull
  public static ItemClothesSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind always receives the CardView root itself; attaching with
    // a null parent would throw.
    View root = inflater.inflate(R.layout.item_clothes_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind item clothes size binding.
   *
   * @param rootView the root view
   * @return the item clothes size binding
   */
  @NonNull
  public static ItemClothesSizeBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so the error path can report which ID was missing; check
    // is looked up before icon.
    missingId: {
      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root is cast to CardView; a layout with another root type throws ClassCastException
      // here.
      return new ItemClothesSizeBinding((CardView) rootView, check, icon);
    }
    // Only runs after a failed lookup; the message carries the resource name of that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
