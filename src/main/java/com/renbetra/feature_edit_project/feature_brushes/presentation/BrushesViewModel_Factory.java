/*
 * Creates a BrushesViewModel on each get call from three providers: an AssetManager, a
 * StoreInteractor and a BrushesRepository. The providers are stored at construction and queried
 * only inside get, so dependencies are resolved for each view model rather than when the factory
 * is made.
 */
package com.renbetra.feature_edit_project.feature_brushes.presentation;

import android.content.res.AssetManager;

import com.brimetor.bridge.store.StoreInteractor;
import com.renbetra.feature_edit_project.feature_brushes.data.BrushesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrushesViewModel_Factory implements Factory<BrushesViewModel> {
  private final Provider<AssetManager> assetManagerProvider;

  private final Provider<StoreInteractor> storeInteractorProvider;

  private final Provider<BrushesRepository> brushesRepositoryProvider;

  public BrushesViewModel_Factory(Provider<AssetManager> assetManagerProvider,
      Provider<StoreInteractor> storeInteractorProvider,
      Provider<BrushesRepository> brushesRepositoryProvider) {
    this.assetManagerProvider = assetManagerProvider;
    this.storeInteractorProvider = storeInteractorProvider;
    this.brushesRepositoryProvider = brushesRepositoryProvider;
  }

  @Override
  public BrushesViewModel get() {
    // Arguments are fetched in constructor order, asset manager first, so any provider side
    // effects run in that sequence.
    return newInstance(assetManagerProvider.get(), storeInteractorProvider.get(), brushesRepositoryProvider.get());
  }

  public static BrushesViewModel_Factory create(Provider<AssetManager> assetManagerProvider,
      Provider<StoreInteractor> storeInteractorProvider,
      Provider<BrushesRepository> brushesRepositoryProvider) {
    return new BrushesViewModel_Factory(assetManagerProvider, storeInteractorProvider, brushesRepositoryProvider);
  }

  /**
   * Static path that skips the providers, so callers that already hold the three dependencies can
   * build the view model directly.
   */
  public static BrushesViewModel newInstance(AssetManager assetManager,
      StoreInteractor storeInteractor, BrushesRepository brushesRepository) {
    return new BrushesViewModel(assetManager, storeInteractor, brushesRepository);
  }
}
