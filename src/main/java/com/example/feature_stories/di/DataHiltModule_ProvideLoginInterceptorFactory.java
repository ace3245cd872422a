/*
 * Produces the login Interceptor from the stories preferences and the device id. Each get reads
 * both providers, preferences first, and passes them with the module to provideLoginInterceptor.
 */
package com.example.feature_stories.di;

import com.example.feature_stories.data.local.StoriesPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

import okhttp3.Interceptor;

public final class DataHiltModule_ProvideLoginInterceptorFactory implements Factory<Interceptor> {
  private final DataHiltModule module;

  private final Provider<StoriesPreferences> prefsProvider;

  private final Provider<String> deviceIdProvider;

  private DataHiltModule_ProvideLoginInterceptorFactory(DataHiltModule module,
      Provider<StoriesPreferences> prefsProvider, Provider<String> deviceIdProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
    this.deviceIdProvider = deviceIdProvider;
  }

  @Override
  public Interceptor get() {
    return provideLoginInterceptor(module, prefsProvider.get(), deviceIdProvider.get());
  }

  public static DataHiltModule_ProvideLoginInterceptorFactory create(DataHiltModule module,
      Provider<StoriesPreferences> prefsProvider, Provider<String> deviceIdProvider) {
    return new DataHiltModule_ProvideLoginInterceptorFactory(module, prefsProvider, deviceIdProvider);
  }

  public static Interceptor provideLoginInterceptor(DataHiltModule instance,
      StoriesPreferences prefs, String deviceId) {
    // Returns the module's result unchanged, with no null check, unlike the other provide methods
    // in this package.
    return instance.provideLoginInterceptor(prefs, deviceId);
  }
}
