/*
 * Supplies AnalyticsHelper to Dagger by calling the BridgeModule singleton and rejecting a null
 * result; the factory itself is one lazily created instance.
 */
package com.brimetor.bridge.di;

import com.brimetor.bridge.analytics.AnalyticsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BridgeModule_ProvideAnalyticsFactory implements Factory<AnalyticsHelper> {
  @Override
  public AnalyticsHelper get() {
    return provideAnalytics();
  }

  public static BridgeModule_ProvideAnalyticsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AnalyticsHelper provideAnalytics() {
    // checkNotNullFromProvides throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(BridgeModule.INSTANCE.provideAnalytics());
  }

  private static final class InstanceHolder {
    static final BridgeModule_ProvideAnalyticsFactory INSTANCE = new BridgeModule_ProvideAnalyticsFactory();
  }
}
