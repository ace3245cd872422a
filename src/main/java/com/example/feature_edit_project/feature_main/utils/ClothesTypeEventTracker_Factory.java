/*
 * Builds ClothesTypeEventTracker objects for Dagger from an AnalyticsHelper provider; create
 * stores the provider, and every get fetches a helper from it and constructs a new tracker through
 * newInstance.
 */
package com.example.feature_edit_project.feature_main.utils;

import com.brimetor.bridge.analytics.AnalyticsHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ClothesTypeEventTracker_Factory implements Factory<ClothesTypeEventTracker> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private ClothesTypeEventTracker_Factory(Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public ClothesTypeEventTracker get() {
    return newInstance(analyticsHelperProvider.get());
  }

  public static ClothesTypeEventTracker_Factory create(
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new ClothesTypeEventTracker_Factory(analyticsHelperProvider);
  }

  /**
   * Usable without a factory when an AnalyticsHelper is already at hand; returns a new tracker on
   * each call.
   */
  public static ClothesTypeEventTracker newInstance(AnalyticsHelper analyticsHelper) {
    return new ClothesTypeEventTracker(analyticsHelper);
  }
}
