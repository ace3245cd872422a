/*
 * Fills App's storeInteractor field with a Dagger Lazy that wraps the StoreInteractor provider, so
 * the interactor is not built until the App first asks for it.
 */
package com.renbetra.FashionDesignSketches;

import com.brimetor.bridge.store.StoreInteractor;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<StoreInteractor> storeInteractorProvider;

  private App_MembersInjector(Provider<StoreInteractor> storeInteractorProvider) {
    this.storeInteractorProvider = storeInteractorProvider;
  }

  @Override
  public void injectMembers(App instance) {
    // DoubleCheck.lazy keeps the first value it obtains, so later get calls on the field return
    // that same interactor.
    injectStoreInteractor(instance, DoubleCheck.lazy(storeInteractorProvider));
  }

  public static MembersInjector<App> create(Provider<StoreInteractor> storeInteractorProvider) {
    return new App_MembersInjector(storeInteractorProvider);
  }

  public static void injectStoreInteractor(App instance,
      Lazy<StoreInteractor> storeInteractor) {
    instance.storeInteractor = storeInteractor;
  }
}
