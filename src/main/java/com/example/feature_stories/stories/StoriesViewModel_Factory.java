/*
 * Builds StoriesViewModel instances for Dagger. create wraps a repository provider, and each get
 * call pulls a repository from it and hands it to newInstance, which calls the view model's
 * constructor.
 */
package com.example.feature_stories.stories;

import com.example.feature_stories.domain.StoriesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StoriesViewModel_Factory implements Factory<StoriesViewModel> {
  private final Provider<StoriesRepository> storiesRepositoryProvider;

  private StoriesViewModel_Factory(Provider<StoriesRepository> storiesRepositoryProvider) {
    this.storiesRepositoryProvider = storiesRepositoryProvider;
  }

  @Override
  public StoriesViewModel get() {
    // No instance is cached here, so every get call builds a new view model.
    return newInstance(storiesRepositoryProvider.get());
  }

  public static StoriesViewModel_Factory create(
      Provider<StoriesRepository> storiesRepositoryProvider) {
    return new StoriesViewModel_Factory(storiesRepositoryProvider);
  }

  // Static, so a caller that already holds a repository can build a view model without a factory.
  public static StoriesViewModel newInstance(StoriesRepository storiesRepository) {
    return new StoriesViewModel(storiesRepository);
  }
}
