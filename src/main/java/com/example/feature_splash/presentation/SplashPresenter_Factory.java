/*
 * Builds SplashPresenter instances from a provider of StoreInteractor. create wraps the provider,
 * and each call to get pulls a fresh interactor value from it and passes that value to the
 * presenter's constructor through newInstance. newInstance also lets a caller build a presenter
 * directly.
 */
package com.example.feature_splash.presentation;

import com.brimetor.bridge.store.StoreInteractor;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final Provider<StoreInteractor> storeInteractorProvider;

  private SplashPresenter_Factory(Provider<StoreInteractor> storeInteractorProvider) {
    this.storeInteractorProvider = storeInteractorProvider;
  }

  @Override
  public SplashPresenter get() {
    // The provider is asked again on every get, so this class keeps no presenter between calls.
    return newInstance(storeInteractorProvider.get());
  }

  public static SplashPresenter_Factory create(Provider<StoreInteractor> storeInteractorProvider) {
    return new SplashPresenter_Factory(storeInteractorProvider);
  }

  public static SplashPresenter newInstance(StoreInteractor storeInteractor) {
    return new SplashPresenter(storeInteractor);
  }
}
