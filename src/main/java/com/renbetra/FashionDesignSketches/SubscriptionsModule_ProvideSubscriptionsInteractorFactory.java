/*
 * Supplies a SubscriptionsInteractor for Dagger by delegating to SubscriptionsModule.INSTANCE:
 * create stores an activity provider, get pulls the FragmentActivity from it, and the static
 * provideSubscriptionsInteractor passes that activity to the module and rejects a null result.
 */
package com.renbetra.FashionDesignSketches;

import androidx.fragment.app.FragmentActivity;

import com.example.shared_utils.SubscriptionsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SubscriptionsModule_ProvideSubscriptionsInteractorFactory implements Factory<SubscriptionsInteractor> {
  private final Provider<FragmentActivity> activityProvider;

  private SubscriptionsModule_ProvideSubscriptionsInteractorFactory(
      Provider<FragmentActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public SubscriptionsInteractor get() {
    return provideSubscriptionsInteractor(activityProvider.get());
  }

  public static SubscriptionsModule_ProvideSubscriptionsInteractorFactory create(
      Provider<FragmentActivity> activityProvider) {
    return new SubscriptionsModule_ProvideSubscriptionsInteractorFactory(activityProvider);
  }

  public static SubscriptionsInteractor provideSubscriptionsInteractor(FragmentActivity activity) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // missing interactor fails when it is provided rather than later when it is used.
    return Preconditions.checkNotNullFromProvides(SubscriptionsModule.INSTANCE.provideSubscriptionsInteractor(activity));
  }
}
