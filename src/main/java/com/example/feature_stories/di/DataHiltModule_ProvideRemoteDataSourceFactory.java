/*
 * Produces the StoriesService API from a Retrofit instance. get obtains Retrofit from its
 * provider, and provideRemoteDataSource asks the module to build the service, throwing
 * NullPointerException if the module returns null.
 */
package com.example.feature_stories.di;

import com.example.feature_stories.data.remote.StoriesService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class DataHiltModule_ProvideRemoteDataSourceFactory implements Factory<StoriesService> {
  private final DataHiltModule module;

  private final Provider<Retrofit> retrofitProvider;

  private DataHiltModule_ProvideRemoteDataSourceFactory(DataHiltModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StoriesService get() {
    return provideRemoteDataSource(module, retrofitProvider.get());
  }

  public static DataHiltModule_ProvideRemoteDataSourceFactory create(DataHiltModule module,
      Provider<Retrofit> retrofitProvider) {
    return new DataHiltModule_ProvideRemoteDataSourceFactory(module, retrofitProvider);
  }

  /**
   * Static, so the service can be built from a ready Retrofit without creating a factory.
   */
  public static StoriesService provideRemoteDataSource(DataHiltModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteDataSource(retrofit));
  }
}
