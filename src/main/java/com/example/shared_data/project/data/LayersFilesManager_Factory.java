/*
 * Builds LayersFilesManager instances for Dagger. create wraps a Context provider, and each get
 * call takes a Context from it and passes it to newInstance, which calls the constructor.
 */
package com.example.shared_data.project.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LayersFilesManager_Factory implements Factory<LayersFilesManager> {
  private final Provider<Context> contextProvider;

  private LayersFilesManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LayersFilesManager get() {
    // No instance is cached here, so each get call queries the provider and builds a new manager.
    return newInstance(contextProvider.get());
  }

  public static LayersFilesManager_Factory create(Provider<Context> contextProvider) {
    return new LayersFilesManager_Factory(contextProvider);
  }

  // Static, so a caller that already holds a Context can build the manager without a factory.
  public static LayersFilesManager newInstance(Context context) {
    return new LayersFilesManager(context);
  }
}
