/*
 * Exposes DataModule's AssetManager binding to Dagger. get takes a Context from the held provider
 * and sends it through providesAssetManager, which calls DataModule.INSTANCE.providesAssetManager
 * and checks that the result is not null.
 */
package com.renbetra.shared_data.project.di;

import android.content.Context;
import android.content.res.AssetManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DataModule_ProvidesAssetManagerFactory implements Factory<AssetManager> {
  private final Provider<Context> contextProvider;

  public DataModule_ProvidesAssetManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AssetManager get() {
    return providesAssetManager(contextProvider.get());
  }

  public static DataModule_ProvidesAssetManagerFactory create(
      Provider<Context> contextProvider) {
    return new DataModule_ProvidesAssetManagerFactory(contextProvider);
  }

  public static AssetManager providesAssetManager(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // AssetManager is never handed out.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.providesAssetManager(context));
  }
}
