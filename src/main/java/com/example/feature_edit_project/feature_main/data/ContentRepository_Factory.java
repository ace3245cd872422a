/*
 * Builds ContentRepository objects for Dagger from a ContentDataSource provider; create wraps the
 * provider, and each get asks it for a data source and passes that to newInstance.
 */
package com.example.feature_edit_project.feature_main.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ContentRepository_Factory implements Factory<ContentRepository> {
  private final Provider<ContentDataSource> dataSourceProvider;

  private ContentRepository_Factory(Provider<ContentDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ContentRepository get() {
    // The provider is asked again on every call, so whether repositories share one data source
    // depends on that provider's scope.
    return newInstance(dataSourceProvider.get());
  }

  public static ContentRepository_Factory create(Provider<ContentDataSource> dataSourceProvider) {
    return new ContentRepository_Factory(dataSourceProvider);
  }

  public static ContentRepository newInstance(ContentDataSource dataSource) {
    return new ContentRepository(dataSource);
  }
}
