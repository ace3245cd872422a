/*
 * Builds TutorialPresenter objects for a Dagger graph: create wraps a StoreInteractor provider,
 * and each get call asks that provider for an interactor and passes it to newInstance.
 */
package com.example.feature_edit_project.feature_tutorial.presentation;

import com.brimetor.bridge.store.StoreInteractor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TutorialPresenter_Factory implements Factory<TutorialPresenter> {
  private final Provider<StoreInteractor> storeInteractorProvider;

  private TutorialPresenter_Factory(Provider<StoreInteractor> storeInteractorProvider) {
    this.storeInteractorProvider = storeInteractorProvider;
  }

  @Override
  public TutorialPresenter get() {
    // The provider is read on every call, so each get returns a newly constructed presenter.
    return newInstance(storeInteractorProvider.get());
  }

  public static TutorialPresenter_Factory create(Provider<StoreInteractor> storeInteractorProvider) {
    return new TutorialPresenter_Factory(storeInteractorProvider);
  }

  public static TutorialPresenter newInstance(StoreInteractor storeInteractor) {
    return new TutorialPresenter(storeInteractor);
  }
}
