/*
 * Constructs AiGenerationViewModel from five dependencies: a repository, a storage manager, a
 * limiter, a store interactor and an analytics helper. The factory keeps one provider per
 * dependency. get resolves all five at call time and forwards them to newInstance, which calls the
 * constructor in that same order. Nothing is cached here, so every get returns a new view model.
 */
package com.example.feature_edit_project.feature_ai_generation;

import com.example.shared_domain.IAiGenerationRepository;
import com.brimetor.bridge.analytics.AnalyticsHelper;
import com.brimetor.bridge.store.StoreInteractor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AiGenerationViewModel_Factory implements Factory<AiGenerationViewModel> {
  private final Provider<IAiGenerationRepository> repositoryProvider;

  private final Provider<AiStorageManager> storageProvider;

  private final Provider<AiGenerationLimiter> limiterProvider;

  private final Provider<StoreInteractor> storeProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private AiGenerationViewModel_Factory(Provider<IAiGenerationRepository> repositoryProvider,
      Provider<AiStorageManager> storageProvider, Provider<AiGenerationLimiter> limiterProvider,
      Provider<StoreInteractor> storeProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.storageProvider = storageProvider;
    this.limiterProvider = limiterProvider;
    this.storeProvider = storeProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public AiGenerationViewModel get() {
    // Providers are asked left to right, so a failure in an earlier provider stops the later ones
    // from being asked at all.
    return newInstance(repositoryProvider.get(), storageProvider.get(), limiterProvider.get(), storeProvider.get(), analyticsHelperProvider.get());
  }

  /**
   * The only way to obtain a factory, because the constructor is private.
   */
  public static AiGenerationViewModel_Factory create(
      Provider<IAiGenerationRepository> repositoryProvider,
      Provider<AiStorageManager> storageProvider, Provider<AiGenerationLimiter> limiterProvider,
      Provider<StoreInteractor> storeProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new AiGenerationViewModel_Factory(repositoryProvider, storageProvider, limiterProvider, storeProvider, analyticsHelperProvider);
  }

  /**
   * Parameter order must match the AiGenerationViewModel constructor. Adding or reordering a
   * dependency there means changing this method, create and the fields together.
   */
  public static AiGenerationViewModel newInstance(IAiGenerationRepository repository,
      AiStorageManager storage, AiGenerationLimiter limiter, StoreInteractor store,
      AnalyticsHelper analyticsHelper) {
    return new AiGenerationViewModel(repository, storage, limiter, store, analyticsHelper);
  }
}
