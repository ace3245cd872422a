/*
 * Holds typed references to the views of the fragment_settings layout, so callers can reach them
 * without looking each one up. Either inflate overload inflates the layout and passes its root to
 * bind. bind finds each required child by ID, binds the nested toolbar through
 * ToolbarSettingsBinding, and builds the holder. If any child is absent, bind throws a
 * NullPointerException naming the missing resource instead of returning a partly filled binding.
 */
package com.renbetra.feature_settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbetra.feature_settings.R;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the passed view to ConstraintLayout, so the layout's root must
   * be of that type.
   */
  private final ConstraintLayout rootView;

  public final CardView appIcon;

  public final LinearLayout containerForBanner;

  public final LinearLayout group;

  public final CardView premium;

  public final TextView privacyPolicy;

  public final CardView rateUs;

  public final CardView site;

  public final CardView tikTok;

  /**
   * Nested binding for the included toolbar, built from the view found under R.id.toolbar.
   */
  public final ToolbarSettingsBinding toolbar;

  private FragmentSettingsBinding(ConstraintLayout rootView, CardView appIcon,
      LinearLayout containerForBanner, LinearLayout group,
      CardView premium, TextView privacyPolicy, CardView rateUs,
      CardView site, CardView tikTok, ToolbarSettingsBinding toolbar) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.containerForBanner = containerForBanner;
    this.group = group;
    this.premium = premium;
    this.privacyPolicy = privacyPolicy;
    this.rateUs = rateUs;
    this.site = site;
    this.tikTok = tikTok;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentSettingsBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflated root receives no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  public static FragmentSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that the root view, not the parent, is returned;
    // attaching happens through addView below. Passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSettingsBinding bind(View rootView) {
    // id always holds the view being looked up, so the error can name the missing one.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below and skips the
    // constructor; on success the method returns from inside the block.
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

      id = R.id.site;
      CardView site = ViewBindings.findChildViewById(rootView, id);
      if (site == null) {
        break missingId;
      }

      id = R.id.tik_tok;
      CardView tikTok = ViewBindings.findChildViewById(rootView, id);
      if (tikTok == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because its children are typed by the nested binding instead.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarSettingsBinding binding_toolbar = ToolbarSettingsBinding.bind(toolbar);

      return new FragmentSettingsBinding((ConstraintLayout) rootView, appIcon, containerForBanner,
          group, premium, privacyPolicy, rateUs, site, tikTok, binding_toolbar);
    }
    // Turns the numeric ID of the first missing view into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
