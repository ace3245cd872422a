/*
 * Builds ContentRepository for Dagger by taking a ContentDataSource from the held provider and
 * passing it to the repository's constructor. Each get call asks the provider again, so whether
 * repositories share one data source depends on what that provider returns. create and the public
 * constructor build the same factory.
 */
package com.renbetra.shared_data.project.data.models;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ContentRepository_Factory implements Factory<ContentRepository> {
  private final Provider<ContentDataSource> dataSourceProvider;

  public ContentRepository_Factory(Provider<ContentDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ContentRepository get() {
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
