/*
 * Builds StoriesViewModel objects for Dagger from a StoriesRepository provider. Each get call asks
 * the held provider for a repository and passes it to newInstance, so every call yields a new view
 * model. The static create and newInstance methods let callers build the factory, or a view model,
 * without calling the constructor.
 */
package com.renbetra.feature_stories.stories;

import com.renbetra.feature_stories.domain.StoriesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class StoriesViewModel_Factory implements Factory<StoriesViewModel> {
  private final Provider<StoriesRepository> storiesRepositoryProvider;

  public StoriesViewModel_Factory(Provider<StoriesRepository> storiesRepositoryProvider) {
    this.storiesRepositoryProvider = storiesRepositoryProvider;
  }

  @Override
  public StoriesViewModel get() {
    // The repository is fetched here rather than in the constructor, so the provider is only
    // consulted when a view model is requested.
    return newInstance(storiesRepositoryProvider.get());
  }

  public static StoriesViewModel_Factory create(
      Provider<StoriesRepository> storiesRepositoryProvider) {
    return new StoriesViewModel_Factory(storiesRepositoryProvider);
  }

  public static StoriesViewModel newInstance(StoriesRepository storiesRepository) {
    return new StoriesViewModel(storiesRepository);
  }
}
