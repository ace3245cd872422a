/*
 * Creates LayersFilesManager objects for Dagger from a Context provider. get asks that provider
 * for a Context on each call and passes it to newInstance, which calls the manager's constructor.
 * Nothing is cached here, so each get call builds a new manager.
 */
package com.renbetra.shared_data.project.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class LayersFilesManager_Factory implements Factory<LayersFilesManager> {
  private final Provider<Context> contextProvider;

  public LayersFilesManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LayersFilesManager get() {
    return newInstance(contextProvider.get());
  }

  public static LayersFilesManager_Factory create(Provider<Context> contextProvider) {
    return new LayersFilesManager_Factory(contextProvider);
  }

  public static LayersFilesManager newInstance(Context context) {
    return new LayersFilesManager(context);
  }
}
