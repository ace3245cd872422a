/*
 * Builds SplashPresenter instances for Dagger. get asks the held provider for a StoreInteractor
 * and passes it to newInstance, which calls the presenter's constructor. create only stores the
 * provider, so nothing is fetched before get is called.
 */
package com.renbetra.feature_splash.presentation;

import com.brimetor.bridge.store.StoreInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final Provider<StoreInteractor> storeInteractorProvider;

  public SplashPresenter_Factory(Provider<StoreInteractor> storeInteractorProvider) {
    this.storeInteractorProvider = storeInteractorProvider;
  }

  @Override
  public SplashPresenter get() {
    return newInstance(storeInteractorProvider.get());
  }

  public static SplashPresenter_Factory create(Provider<StoreInteractor> storeInteractorProvider) {
    return new SplashPresenter_Factory(storeInteractorProvider);
  }

  public static SplashPresenter newInstance(StoreInteractor storeInteractor) {
    return new SplashPresenter(storeInteractor);
  }
}
