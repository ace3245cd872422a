/*
 * Builds StoriesDetailViewModel instances from a repository and a store interactor. create wraps
 * the two providers. Each get call fetches one value from each provider and passes them to
 * newInstance, which calls the constructor. newInstance can also be called directly with ready
 * values.
 */
package com.example.feature_stories.detail;

import com.example.feature_stories.domain.StoriesRepository;
import com.brimetor.bridge.store.StoreInteractor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StoriesDetailViewModel_Factory implements Factory<StoriesDetailViewModel> {
  private final Provider<StoriesRepository> repositoryProvider;

  private final Provider<StoreInteractor> storeInteractorProvider;

  private StoriesDetailViewModel_Factory(Provider<StoriesRepository> repositoryProvider,
      Provider<StoreInteractor> storeInteractorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.storeInteractorProvider = storeInteractorProvider;
  }

  @Override
  public StoriesDetailViewModel get() {
    // Reads the providers in constructor-argument order, repository first, on every call, so each
    // get returns a new view model.
    return newInstance(repositoryProvider.get(), storeInteractorProvider.get());
  }

  public static StoriesDetailViewModel_Factory create(
      Provider<StoriesRepository> repositoryProvider,
      Provider<StoreInteractor> storeInteractorProvider) {
    return new StoriesDetailViewModel_Factory(repositoryProvider, storeInteractorProvider);
  }

  public static StoriesDetailViewModel newInstance(StoriesRepository repository,
      StoreInteractor storeInteractor) {
    return new StoriesDetailViewModel(repository, storeInteractor);
  }
}
