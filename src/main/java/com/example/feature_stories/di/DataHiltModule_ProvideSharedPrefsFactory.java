/*
 * Produces StoriesPreferences from a Context. get fetches the Context and calls
 * provideSharedPrefs, which delegates to the module and throws NullPointerException on a null
 * result. The login interceptor factory takes this type as its preferences input.
 */
package com.example.feature_stories.di;

import android.content.Context;

import com.example.feature_stories.data.local.StoriesPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataHiltModule_ProvideSharedPrefsFactory implements Factory<StoriesPreferences> {
  private final DataHiltModule module;

  private final Provider<Context> contextProvider;

  private DataHiltModule_ProvideSharedPrefsFactory(DataHiltModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public StoriesPreferences get() {
    return provideSharedPrefs(module, contextProvider.get());
  }

  public static DataHiltModule_ProvideSharedPrefsFactory create(DataHiltModule module,
      Provider<Context> contextProvider) {
    return new DataHiltModule_ProvideSharedPrefsFactory(module, contextProvider);
  }

  public static StoriesPreferences provideSharedPrefs(DataHiltModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPrefs(context));
  }
}
