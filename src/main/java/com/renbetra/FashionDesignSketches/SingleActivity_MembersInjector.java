/*
 * Fills the rateUsController field of a SingleActivity: create stores a RateUsController provider,
 * and injectMembers asks it for a controller and hands that to the static injectRateUsController,
 * which writes the field directly.
 */
package com.renbetra.FashionDesignSketches;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SingleActivity_MembersInjector implements MembersInjector<SingleActivity> {
  private final Provider<RateUsController> rateUsControllerProvider;

  private SingleActivity_MembersInjector(Provider<RateUsController> rateUsControllerProvider) {
    this.rateUsControllerProvider = rateUsControllerProvider;
  }

  @Override
  public void injectMembers(SingleActivity instance) {
    // The provider is queried once per injection, so the activity receives whatever instance it
    // returns at that moment.
    injectRateUsController(instance, rateUsControllerProvider.get());
  }

  public static MembersInjector<SingleActivity> create(
      Provider<RateUsController> rateUsControllerProvider) {
    return new SingleActivity_MembersInjector(rateUsControllerProvider);
  }

  public static void injectRateUsController(SingleActivity instance,
      RateUsController rateUsController) {
    instance.rateUsController = rateUsController;
  }
}
