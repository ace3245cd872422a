/*
 * Produces TutorialPresenter objects that need only a StoreInteractor. get fetches the interactor
 * from the stored provider and passes it to the static newInstance. newInstance can also be called
 * on its own with a ready interactor.
 */
package com.renbetra.feature_edit_project.feature_tutorial.presentation;

import com.brimetor.bridge.store.StoreInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TutorialPresenter_Factory implements Factory<TutorialPresenter> {
  private final Provider<StoreInteractor> storeInteractorProvider;

  public TutorialPresenter_Factory(Provider<StoreInteractor> storeInteractorProvider) {
    this.storeInteractorProvider = storeInteractorProvider;
  }

  @Override
  public TutorialPresenter get() {
    // Each call yields a new presenter, but the interactor may be shared if the provider returns
    // one instance.
    return newInstance(storeInteractorProvider.get());
  }

  public static TutorialPresenter_Factory create(
      Provider<StoreInteractor> storeInteractorProvider) {
    return new TutorialPresenter_Factory(storeInteractorProvider);
  }

  public static TutorialPresenter newInstance(StoreInteractor storeInteractor) {
    return new TutorialPresenter(storeInteractor);
  }
}
