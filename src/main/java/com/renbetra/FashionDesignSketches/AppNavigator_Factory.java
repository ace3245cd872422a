/*
 * Builds AppNavigator for Dagger from three providers. create stores the providers, and each get
 * call pulls an activity, WhatsNewPreferences and RateUsController from them and hands the three
 * to newInstance.
 */
package com.renbetra.FashionDesignSketches;

import androidx.fragment.app.FragmentActivity;

import com.example.feature_projects.data.WhatsNewPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AppNavigator_Factory implements Factory<AppNavigator> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<WhatsNewPreferences> whatsNewPreferencesProvider;

  private final Provider<RateUsController> rateUsControllerProvider;

  private AppNavigator_Factory(Provider<FragmentActivity> activityProvider,
      Provider<WhatsNewPreferences> whatsNewPreferencesProvider,
      Provider<RateUsController> rateUsControllerProvider) {
    this.activityProvider = activityProvider;
    this.whatsNewPreferencesProvider = whatsNewPreferencesProvider;
    this.rateUsControllerProvider = rateUsControllerProvider;
  }

  @Override
  public AppNavigator get() {
    // The providers are asked again on every call, so whether the three arguments are shared is
    // decided by the providers; each call constructs a fresh AppNavigator.
    return newInstance(activityProvider.get(), whatsNewPreferencesProvider.get(), rateUsControllerProvider.get());
  }

  public static AppNavigator_Factory create(Provider<FragmentActivity> activityProvider,
      Provider<WhatsNewPreferences> whatsNewPreferencesProvider,
      Provider<RateUsController> rateUsControllerProvider) {
    return new AppNavigator_Factory(activityProvider, whatsNewPreferencesProvider, rateUsControllerProvider);
  }

  /**
   * Lets callers that already hold the three objects build an AppNavigator without any providers.
   */
  public static AppNavigator newInstance(FragmentActivity activity, WhatsNewPreferences whatsNewPreferences,
      RateUsController rateUsController) {
    return new AppNavigator(activity, whatsNewPreferences, rateUsController);
  }
}
