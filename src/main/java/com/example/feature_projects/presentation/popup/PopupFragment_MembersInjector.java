/*
 * Sets a PopupFragment's analyticsHelper field from a provider held since create. injectMembers
 * fetches one value per call and routes it through the static setter, which can also be called
 * directly.
 */
package com.example.feature_projects.presentation.popup;

import com.brimetor.bridge.analytics.AnalyticsHelper;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PopupFragment_MembersInjector implements MembersInjector<PopupFragment> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private PopupFragment_MembersInjector(Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public void injectMembers(PopupFragment instance) {
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  public static MembersInjector<PopupFragment> create(
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new PopupFragment_MembersInjector(analyticsHelperProvider);
  }

  public static void injectAnalyticsHelper(PopupFragment instance,
      AnalyticsHelper analyticsHelper) {
    // Plain field assignment from this package; a null helper is stored as is.
    instance.analyticsHelper = analyticsHelper;
  }
}
