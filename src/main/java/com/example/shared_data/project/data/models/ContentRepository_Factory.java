/*
 * Builds ContentRepository instances for Dagger. create wraps a ContentDataSource provider, and
 * each get call takes a data source from it and passes it to newInstance, which calls the
 * repository constructor.
 */
package com.example.shared_data.project.data.models;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ContentRepository_Factory implements Factory<ContentRepository> {
  private final Provider<ContentDataSource> dataSourceProvider;

  private ContentRepository_Factory(Provider<ContentDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ContentRepository get() {
    // Whether repositories share a data source depends on the provider passed to create. This
    // factory builds a new repository on every call.
    return newInstance(dataSourceProvider.get());
  }

  public static ContentRepository_Factory create(Provider<ContentDataSource> dataSourceProvider) {
    return new ContentRepository_Factory(dataSourceProvider);
  }

  public static ContentRepository newInstance(ContentDataSource dataSource) {
    return new ContentRepository(dataSource);
  }
}
