/*
 * Constructs BrushesViewModel from an AssetManager, a StoreInteractor and a BrushesRepository.
 * Each dependency has its own provider. get resolves all three at call time, left to right, and
 * passes them to newInstance, which calls the constructor in that same order. Nothing is cached,
 * so every get returns a new view model.
 */
package com.example.feature_edit_project.feature_brushes.presentation;

import android.content.res.AssetManager;

import com.example.feature_edit_project.feature_brushes.data.BrushesRepository;
import com.brimetor.bridge.store.StoreInteractor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BrushesViewModel_Factory implements Factory<BrushesViewModel> {
  private final Provider<AssetManager> assetManagerProvider;

  private final Provider<StoreInteractor> storeInteractorProvider;

  private final Provider<BrushesRepository> brushesRepositoryProvider;

  private BrushesViewModel_Factory(Provider<AssetManager> assetManagerProvider,
      Provider<StoreInteractor> storeInteractorProvider,
      Provider<BrushesRepository> brushesRepositoryProvider) {
    this.assetManagerProvider = assetManagerProvider;
    this.storeInteractorProvider = storeInteractorProvider;
    this.brushesRepositoryProvider = brushesRepositoryProvider;
  }

  @Override
  public BrushesViewModel get() {
    return newInstance(assetManagerProvider.get(), storeInteractorProvider.get(), brushesRepositoryProvider.get());
  }

  public static BrushesViewModel_Factory create(Provider<AssetManager> assetManagerProvider,
      Provider<StoreInteractor> storeInteractorProvider,
      Provider<BrushesRepository> brushesRepositoryProvider) {
    return new BrushesViewModel_Factory(assetManagerProvider, storeInteractorProvider, brushesRepositoryProvider);
  }

  /**
   * Parameter order mirrors the BrushesViewModel constructor. A change there must be matched here,
   * in create and in the fields.
   */
  public static BrushesViewModel newInstance(AssetManager assetManager,
      StoreInteractor storeInteractor, BrushesRepository brushesRepository) {
    return new BrushesViewModel(assetManager, storeInteractor, brushesRepository);
  }
}
