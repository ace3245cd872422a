/*
 * Builds StoriesRepositoryImpl from three providers: the stories DAO, the remote data source and
 * the stories preferences. create stores the providers. Each get then pulls one value from each
 * provider and passes them to newInstance, which calls the repository constructor. Nothing is
 * cached here, so each get builds a new repository. The static newInstance lets a caller supply
 * the three dependencies directly.
 */
package com.example.feature_stories.data;

import com.example.feature_stories.data.dao.StoriesDao;
import com.example.feature_stories.data.local.StoriesPreferences;
import com.example.feature_stories.data.remote.RemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StoriesRepositoryImpl_Factory implements Factory<StoriesRepositoryImpl> {
  private final Provider<StoriesDao> storiesDaoProvider;

  private final Provider<RemoteDataSource> remoteDataSourceProvider;

  // Holds the StoriesPreferences provider, whose value becomes the third constructor argument,
  // tokenPrefs.
  private final Provider<StoriesPreferences> tokenPrefsProvider;

  private StoriesRepositoryImpl_Factory(Provider<StoriesDao> storiesDaoProvider,
      Provider<RemoteDataSource> remoteDataSourceProvider,
      Provider<StoriesPreferences> tokenPrefsProvider) {
    this.storiesDaoProvider = storiesDaoProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.tokenPrefsProvider = tokenPrefsProvider;
  }

  @Override
  public StoriesRepositoryImpl get() {
    // Arguments are fetched and passed in constructor order: DAO, remote source, then preferences.
    // Reordering them here would not compile, because the three types differ.
    return newInstance(storiesDaoProvider.get(), remoteDataSourceProvider.get(), tokenPrefsProvider.get());
  }

  public static StoriesRepositoryImpl_Factory create(Provider<StoriesDao> storiesDaoProvider,
      Provider<RemoteDataSource> remoteDataSourceProvider,
      Provider<StoriesPreferences> tokenPrefsProvider) {
    return new StoriesRepositoryImpl_Factory(storiesDaoProvider, remoteDataSourceProvider, tokenPrefsProvider);
  }

  public static StoriesRepositoryImpl newInstance(StoriesDao storiesDao,
      RemoteDataSource remoteDataSource, StoriesPreferences tokenPrefs) {
    return new StoriesRepositoryImpl(storiesDao, remoteDataSource, tokenPrefs);
  }
}
