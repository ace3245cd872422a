package com.renbetra.feature_edit_project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbetra.feature_edit_project.R;

/**
 * The type Item clothes item binding.
 */
public final class ItemClothesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The Arrow.
   */
  @NonNull
  public final ImageView arrow;

  /**
   * The Check.
   */
  @NonNull
  public final ImageView check;

  /**
   * The Clothes size.
   */
  @NonNull
  public final RecyclerView clothesSize;

  /**
   * The Content.
   */
  @NonNull
  public final CardView content;

  /**
   * The Icon.
   */
  @NonNull
  public final ImageView icon;

  /**
   * The Lock.
   */
  @NonNull
  public final ImageView lock;

  /**
   * Private so instances come only from inflate or bind, which guarantee every field is non-null.
   */
  private ItemClothesItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull ImageView check, @NonNull RecyclerView clothesSize, @NonNull CardView content,
      @NonNull ImageView icon, @NonNull ImageView lock) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.check = check;
    this.clothesSize = clothesSize;
    this.content = content;
    this.icon = icon;
    this.lock = lock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate item clothes item binding.
   *
   * @param inflater the inflater
   * @return the item clothes item binding
   */
  @NonNull
  public static ItemClothesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no layout params from a container are applied to the root.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate item clothes item binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @param attachToParent  whether to add the inflated root to the parent
   * @return the item clothes item binding
   */
  @NonNull
  public static ItemClothesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so layout params come from parent but bind gets the
    // layout's own root; adding it by hand afterwards keeps bind working on that root. With
    // attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.item_clothes_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind item clothes item binding.
   *
   * @param rootView the root view
   * @return the item clothes item binding
   */
  @NonNull
  public static ItemClothesItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first view
    // that was not found; lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.clothes_size;
      RecyclerView clothesSize = ViewBindings.findChildViewById(rootView, id);
      if (clothesSize == null) {
        break missingId;
      }

      id = R.id.content;
      CardView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.lock;
      ImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a different root type fails here with
      // ClassCastException, not the missing-view exception.
      return new ItemClothesItemBinding((LinearLayout) rootView, arrow, check, clothesSize, content,
          icon, lock);
    }
    // Reached only after a break; getResourceName turns the numeric ID into its resource name for
    // the message, so the exception names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
