/*
 * Builds PalettesPresenter objects from a PalettesRepository and a StoreInteractor. The factory
 * instance keeps a provider for each. On every get it fetches one value from each provider and
 * passes both to the static newInstance, which calls the constructor. The static create builds the
 * factory, and newInstance can be called directly to skip the providers.
 */
package com.renbetra.feature_edit_project.feature_palettes.presentation;

import com.brimetor.bridge.store.StoreInteractor;
import com.renbetra.feature_edit_project.feature_palettes.data.PalettesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PalettesPresenter_Factory implements Factory<PalettesPresenter> {
  private final Provider<PalettesRepository> palettesRepositoryProvider;

  private final Provider<StoreInteractor> storeInteractorProvider;

  public PalettesPresenter_Factory(Provider<PalettesRepository> palettesRepositoryProvider,
      Provider<StoreInteractor> storeInteractorProvider) {
    this.palettesRepositoryProvider = palettesRepositoryProvider;
    this.storeInteractorProvider = storeInteractorProvider;
  }

  @Override
  public PalettesPresenter get() {
    // Every call constructs a new PalettesPresenter, even when the providers hand back the same
    // repository and interactor. The repository is fetched before the interactor.
    return newInstance(palettesRepositoryProvider.get(), storeInteractorProvider.get());
  }

  public static PalettesPresenter_Factory create(
      Provider<PalettesRepository> palettesRepositoryProvider,
      Provider<StoreInteractor> storeInteractorProvider) {
    return new PalettesPresenter_Factory(palettesRepositoryProvider, storeInteractorProvider);
  }

  public static PalettesPresenter newInstance(PalettesRepository palettesRepository,
      StoreInteractor storeInteractor) {
    // Arguments are passed through unchanged and in the order of the constructor's parameters.
    return new PalettesPresenter(palettesRepository, storeInteractor);
  }
}
