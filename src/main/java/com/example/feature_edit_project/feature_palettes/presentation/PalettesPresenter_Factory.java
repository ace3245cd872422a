/*
 * Builds PalettesPresenter objects for Dagger from providers of a PalettesRepository and a
 * StoreInteractor. create stores both providers; each get fetches one of each, repository first,
 * and passes them to newInstance, which calls the presenter constructor.
 */
package com.example.feature_edit_project.feature_palettes.presentation;

import com.example.feature_edit_project.feature_palettes.data.PalettesRepository;
import com.brimetor.bridge.store.StoreInteractor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PalettesPresenter_Factory implements Factory<PalettesPresenter> {
  private final Provider<PalettesRepository> palettesRepositoryProvider;

  private final Provider<StoreInteractor> storeInteractorProvider;

  private PalettesPresenter_Factory(Provider<PalettesRepository> palettesRepositoryProvider,
      Provider<StoreInteractor> storeInteractorProvider) {
    this.palettesRepositoryProvider = palettesRepositoryProvider;
    this.storeInteractorProvider = storeInteractorProvider;
  }

  @Override
  public PalettesPresenter get() {
    // Nothing is cached here: every call yields a new presenter, so sharing one would need a scope
    // on the provider that wraps this factory.
    return newInstance(palettesRepositoryProvider.get(), storeInteractorProvider.get());
  }

  public static PalettesPresenter_Factory create(
      Provider<PalettesRepository> palettesRepositoryProvider,
      Provider<StoreInteractor> storeInteractorProvider) {
    return new PalettesPresenter_Factory(palettesRepositoryProvider, storeInteractorProvider);
  }

  public static PalettesPresenter newInstance(PalettesRepository palettesRepository,
      StoreInteractor storeInteractor) {
    return new PalettesPresenter(palettesRepository, storeInteractor);
  }
}
