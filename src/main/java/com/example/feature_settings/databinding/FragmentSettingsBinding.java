/*
 * Binds the settings screen layout to typed view fields. inflate builds the view tree from the
 * fragment_settings layout and passes the root to bind. bind finds the eight required children by
 * id, wraps the nested toolbar through ToolbarSettingsBinding, and only then calls the private
 * constructor. A missing child stops binding with a NullPointerException naming that child, so a
 * built binding always holds every view.
 */
package com.example.feature_settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.feature_settings.R;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; kept private so callers reach it only
   * through that method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView appIcon;

  @NonNull
  public final LinearLayout containerForBanner;

  @NonNull
  public final LinearLayout group;

  @NonNull
  public final CardView premium;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final CardView rateUs;

  @NonNull
  public final CardView tikTok;

  /**
   * Not a plain view: the included toolbar layout wrapped in its own binding, giving access to its
   * back button and title.
   */
  @NonNull
  public final ToolbarSettingsBinding toolbar;

  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull CardView appIcon,
      @NonNull LinearLayout containerForBanner, @NonNull LinearLayout group,
      @NonNull CardView premium, @NonNull TextView privacyPolicy, @NonNull CardView rateUs,
      @NonNull CardView tikTok, @NonNull ToolbarSettingsBinding toolbar) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.containerForBanner = containerForBanner;
    this.group = group;
    this.premium = premium;
    this.privacyPolicy = privacyPolicy;
    this.rateUs = rateUs;
    this.tikTok = tikTok;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a parent
   * and the caller must add it to a view tree itself.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the view by hand afterward, while the parent
   * still supplies layout params when given. Passing attachToParent true requires a non-null
   * parent, or addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Each lookup stores its id in id before testing, so a break leaves id pointing at the missing
    // view; reaching the return skips the error path below.
    missingId: {
      id = R.id.app_icon;
      CardView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.container_for_banner;
      LinearLayout containerForBanner = ViewBindings.findChildViewById(rootView, id);
      if (containerForBanner == null) {
        break missingId;
      }

      id = R.id.group;
      LinearLayout group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.premium;
      CardView premium = ViewBindings.findChildViewById(rootView, id);
      if (premium == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.rate_us;
      CardView rateUs = ViewBindings.findChildViewById(rootView, id);
      if (rateUs == null) {
        break missingId;
      }

      id = R.id.tik_tok;
      CardView tikTok = ViewBindings.findChildViewById(rootView, id);
      if (tikTok == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarSettingsBinding binding_toolbar = ToolbarSettingsBinding.bind(toolbar);

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, appIcon, containerForBanner,
          group, premium, privacyPolicy, rateUs, tikTok, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
