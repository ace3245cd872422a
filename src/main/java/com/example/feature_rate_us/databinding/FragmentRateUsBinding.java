/*
 * Binds the rate-us screen layout, whose root ConstraintLayout holds a divider, a rating bar and
 * four text views, all exposed as final fields. Callers either inflate a new layout or pass an
 * existing root to bind, and the inflate overloads end in bind. bind looks up every child by id
 * and either returns a full binding or throws, naming the first child it could not find.
 */
package com.example.feature_rate_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.feature_rate_us.R;

/**
 * A view binding class for the layout {@code fragment_rate_us.xml}.
 */
public final class FragmentRateUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider1RateUs;

  @NonNull
  public final TextView maybeLater;

  @NonNull
  public final TextView rateNow;

  @NonNull
  public final RatingBar ratingBarRateUs;

  @NonNull
  public final TextView textViewRateUsDescription;

  @NonNull
  public final TextView textViewrateUsTitle;

  private FragmentRateUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider1RateUs, @NonNull TextView maybeLater, @NonNull TextView rateNow,
      @NonNull RatingBar ratingBarRateUs, @NonNull TextView textViewRateUsDescription,
      @NonNull TextView textViewrateUsTitle) {
    this.rootView = rootView;
    this.divider1RateUs = divider1RateUs;
    this.maybeLater = maybeLater;
    this.rateNow = rateNow;
    this.ratingBarRateUs = ratingBarRateUs;
    this.textViewRateUsDescription = textViewRateUsDescription;
    this.textViewrateUsTitle = textViewrateUsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRateUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRateUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only so that layout params resolve; attaching happens below and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_rate_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRateUsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Six lookups run in a fixed order, each setting id first, and the first null breaks out: with
    // rate_now missing, the error names rate_now, and the rating bar, description and title are
    // never searched.
    missingId: {
      id = R.id.divider_1_rate_us;
      View divider1RateUs = ViewBindings.findChildViewById(rootView, id);
      if (divider1RateUs == null) {
        break missingId;
      }

      id = R.id.maybe_later;
      TextView maybeLater = ViewBindings.findChildViewById(rootView, id);
      if (maybeLater == null) {
        break missingId;
      }

      id = R.id.rate_now;
      TextView rateNow = ViewBindings.findChildViewById(rootView, id);
      if (rateNow == null) {
        break missingId;
      }

      id = R.id.ratingBar_rate_us;
      // findChildViewById returns a type inferred from the target, so a view with this id that is
      // not a RatingBar fails with ClassCastException at this assignment.
      RatingBar ratingBarRateUs = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarRateUs == null) {
        break missingId;
      }

      id = R.id.textView_rate_us_description;
      TextView textViewRateUsDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewRateUsDescription == null) {
        break missingId;
      }

      id = R.id.textViewrate_us_title;
      TextView textViewrateUsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewrateUsTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new FragmentRateUsBinding((ConstraintLayout) rootView, divider1RateUs, maybeLater,
          rateNow, ratingBarRateUs, textViewRateUsDescription, textViewrateUsTitle);
    }
    // Resolves the failing id to its resource name so that the error message names the view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
