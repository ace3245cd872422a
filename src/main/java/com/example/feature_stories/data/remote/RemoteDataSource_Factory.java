/*
 * Builds RemoteDataSource from a provider of StoriesService. create wraps the provider, and get
 * pulls a service value and passes it to the constructor through newInstance. newInstance can also
 * be called directly with a service.
 */
package com.example.feature_stories.data.remote;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RemoteDataSource_Factory implements Factory<RemoteDataSource> {
  private final Provider<StoriesService> serviceProvider;

  private RemoteDataSource_Factory(Provider<StoriesService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public RemoteDataSource get() {
    // A new RemoteDataSource is built on every get, using whatever the provider returns.
    return newInstance(serviceProvider.get());
  }

  public static RemoteDataSource_Factory create(Provider<StoriesService> serviceProvider) {
    return new RemoteDataSource_Factory(serviceProvider);
  }

  public static RemoteDataSource newInstance(StoriesService service) {
    return new RemoteDataSource(service);
  }
}
