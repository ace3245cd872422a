/*
 * Builds a ContentRepository on each get by pulling a ContentDataSource from the wrapped provider
 * and passing it to the constructor.
 */
package com.renbetra.feature_edit_project.feature_main.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentRepository_Factory implements Factory<ContentRepository> {
  private final Provider<ContentDataSource> dataSourceProvider;

  public ContentRepository_Factory(Provider<ContentDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ContentRepository get() {
    // The provider is asked at call time, so whether repositories share a data source depends on
    // how that provider is scoped.
    return newInstance(dataSourceProvider.get());
  }

  public static ContentRepository_Factory create(
      Provider<ContentDataSource> dataSourceProvider) {
    return new ContentRepository_Factory(dataSourceProvider);
  }

  public static ContentRepository newInstance(ContentDataSource dataSource) {
    return new ContentRepository(dataSource);
  }
}
