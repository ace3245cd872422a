/*
 * Builds ContentDataSource instances for Dagger with no dependencies. create hands out one shared
 * factory, and each get call builds a new data source through newInstance.
 */
package com.example.shared_data.project.data.models;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ContentDataSource_Factory implements Factory<ContentDataSource> {
  @Override
  public ContentDataSource get() {
    return newInstance();
  }

  public static ContentDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ContentDataSource newInstance() {
    return new ContentDataSource();
  }

  // The holder class is initialized on first access, so the shared factory is created only when
  // create is first called.
  private static final class InstanceHolder {
    static final ContentDataSource_Factory INSTANCE = new ContentDataSource_Factory();
  }
}
