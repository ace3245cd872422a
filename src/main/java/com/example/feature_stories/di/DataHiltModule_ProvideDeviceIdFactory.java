/*
 * Produces the device id string. get fetches a Context, and the static provideDeviceId passes it
 * to the module's method, rejecting a null result with NullPointerException. Nothing is cached
 * here, so each get computes the id again through the module.
 */
package com.example.feature_stories.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataHiltModule_ProvideDeviceIdFactory implements Factory<String> {
  private final DataHiltModule module;

  private final Provider<Context> contextProvider;

  private DataHiltModule_ProvideDeviceIdFactory(DataHiltModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideDeviceId(module, contextProvider.get());
  }

  public static DataHiltModule_ProvideDeviceIdFactory create(DataHiltModule module,
      Provider<Context> contextProvider) {
    return new DataHiltModule_ProvideDeviceIdFactory(module, contextProvider);
  }

  public static String provideDeviceId(DataHiltModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceId(context));
  }
}
