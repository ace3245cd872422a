/*
 * Builds RateUsController objects for Dagger: create wraps an activity provider, and each get call
 * pulls a FragmentActivity from it and passes it to newInstance, which calls the constructor.
 */
package com.renbetra.FashionDesignSketches;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RateUsController_Factory implements Factory<RateUsController> {
  private final Provider<FragmentActivity> activityProvider;

  private RateUsController_Factory(Provider<FragmentActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public RateUsController get() {
    // A new controller is built on every call, since nothing is cached here.
    return newInstance(activityProvider.get());
  }

  public static RateUsController_Factory create(Provider<FragmentActivity> activityProvider) {
    return new RateUsController_Factory(activityProvider);
  }

  public static RateUsController newInstance(FragmentActivity activity) {
    return new RateUsController(activity);
  }
}
