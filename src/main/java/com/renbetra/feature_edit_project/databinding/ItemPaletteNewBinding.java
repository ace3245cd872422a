package com.renbetra.feature_edit_project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbetra.feature_edit_project.R;

/**
 * The type Item palette new binding.
 */
public final class ItemPaletteNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The Check.
   */
  @NonNull
  public final ImageView check;

  /**
   * The Fifth color.
   */
  @NonNull
  public final ImageView fifthColor;

  /**
   * The First color.
   */
  @NonNull
  public final ImageView firstColor;

  /**
   * The Fourth color.
   */
  @NonNull
  public final ImageView fourthColor;

  /**
   * The Second color.
   */
  @NonNull
  public final ImageView secondColor;

  /**
   * The Third color.
   */
  @NonNull
  public final ImageView thirdColor;

  /**
   * The Title.
   */
  @NonNull
  public final TextView title;

  private ItemPaletteNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView check,
      @NonNull ImageView fifthColor, @NonNull ImageView firstColor, @NonNull ImageView fourthColor,
      @NonNull ImageView secondColor, @NonNull ImageView thirdColor, @NonNull TextView title) {
    this.rootView = rootView;
    this.check = check;
    this.fifthColor = fifthColor;
    this.firstColor = firstColor;
    this.fourthColor = fourthColor;
    this.secondColor = secondColor;
    this.thirdColor = thirdColor;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate item palette new binding.
   *
   * @param inflater the inflater
   * @return the item palette new binding
   */
  @NonNull
  public static ItemPaletteNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate item palette new binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @param attachToParent  whether to add the inflated root to the parent
   * @return the item palette new binding
   */
  @NonNull
  public static ItemPaletteNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards keeps bind working on the LinearLayout root
    // rather than on parent; attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.item_palette_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind item palette new binding.
   *
   * @param rootView the root view
   * @return the item palette new binding
   */
  @NonNull
  public static ItemPaletteNewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow alphabetical field order, not the order of the colors: fifth is checked
    // before first. The first missing view ends the block with its ID in id.
    missingId: {
      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.fifth_color;
      ImageView fifthColor = ViewBindings.findChildViewById(rootView, id);
      if (fifthColor == null) {
        break missingId;
      }

      id = R.id.first_color;
      ImageView firstColor = ViewBindings.findChildViewById(rootView, id);
      if (firstColor == null) {
        break missingId;
      }

      id = R.id.fourth_color;
      ImageView fourthColor = ViewBindings.findChildViewById(rootView, id);
      if (fourthColor == null) {
        break missingId;
      }

      id = R.id.second_color;
      ImageView secondColor = ViewBindings.findChildViewById(rootView, id);
      if (secondColor == null) {
        break missingId;
      }

      id = R.id.third_color;
      ImageView thirdColor = ViewBindings.findChildViewById(rootView, id);
      if (thirdColor == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Argument order must match the constructor parameters, which are alphabetical; swapping two
      // ImageViews here would compile yet bind the wrong colors.
      return new ItemPaletteNewBinding((LinearLayout) rootView, check, fifthColor, firstColor,
          fourthColor, secondColor, thirdColor, title);
    }
    // Reached only through a break; names the first required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
