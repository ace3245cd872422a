/*
 * Produces the StoriesDao from the stories Room database. get first obtains the database from its
 * provider, so a database must be available before a DAO can be made. provideStoriesDao then asks
 * the module for the DAO and rejects a null one.
 */
package com.example.feature_stories.di;

import com.example.feature_stories.data.dao.StoriesDao;
import com.example.feature_stories.data.database.StoriesRoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataHiltModule_ProvideStoriesDaoFactory implements Factory<StoriesDao> {
  private final DataHiltModule module;

  private final Provider<StoriesRoomDatabase> databaseProvider;

  private DataHiltModule_ProvideStoriesDaoFactory(DataHiltModule module,
      Provider<StoriesRoomDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public StoriesDao get() {
    // Asks for the database again on every call before building the DAO.
    return provideStoriesDao(module, databaseProvider.get());
  }

  public static DataHiltModule_ProvideStoriesDaoFactory create(DataHiltModule module,
      Provider<StoriesRoomDatabase> databaseProvider) {
    return new DataHiltModule_ProvideStoriesDaoFactory(module, databaseProvider);
  }

  public static StoriesDao provideStoriesDao(DataHiltModule instance,
      StoriesRoomDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideStoriesDao(database));
  }
}
