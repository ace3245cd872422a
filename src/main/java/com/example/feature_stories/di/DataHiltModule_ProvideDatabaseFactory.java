/*
 * Produces the stories Room database. get asks the provider for a Context on each call and passes
 * it, together with the module, to provideDatabase. That static method calls the module's own
 * provideDatabase and throws if the result is null, so callers never receive a null database.
 */
package com.example.feature_stories.di;

import android.content.Context;

import com.example.feature_stories.data.database.StoriesRoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataHiltModule_ProvideDatabaseFactory implements Factory<StoriesRoomDatabase> {
  private final DataHiltModule module;

  private final Provider<Context> contextProvider;

  private DataHiltModule_ProvideDatabaseFactory(DataHiltModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public StoriesRoomDatabase get() {
    return provideDatabase(module, contextProvider.get());
  }

  public static DataHiltModule_ProvideDatabaseFactory create(DataHiltModule module,
      Provider<Context> contextProvider) {
    return new DataHiltModule_ProvideDatabaseFactory(module, contextProvider);
  }

  public static StoriesRoomDatabase provideDatabase(DataHiltModule instance, Context context) {
    // checkNotNullFromProvides returns its argument unchanged when it is non-null and throws
    // NullPointerException otherwise.
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase(context));
  }
}
