/*
 * Supplies an AssetManager to Dagger by passing a Context to DataModule. create wraps a Context
 * provider, and each get call takes a Context from it and passes it to providesAssetManager, which
 * calls the module object and rejects a null result.
 */
package com.example.shared_data.project.di;

import android.content.Context;
import android.content.res.AssetManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DataModule_ProvidesAssetManagerFactory implements Factory<AssetManager> {
  private final Provider<Context> contextProvider;

  private DataModule_ProvidesAssetManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AssetManager get() {
    // The Context is fetched from the provider on every call rather than stored, so the result
    // follows whatever Context the provider currently returns.
    return providesAssetManager(contextProvider.get());
  }

  public static DataModule_ProvidesAssetManagerFactory create(Provider<Context> contextProvider) {
    return new DataModule_ProvidesAssetManagerFactory(contextProvider);
  }

  public static AssetManager providesAssetManager(Context context) {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // AssetManager.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.providesAssetManager(context));
  }
}
