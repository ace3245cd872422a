/*
 * Lets Dagger build ContentDataSource, which takes no arguments. Because the factory is stateless,
 * create returns one shared instance from the nested holder, while each get or newInstance call
 * constructs a fresh ContentDataSource.
 */
package com.renbetra.shared_data.project.data.models;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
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

  private static final class InstanceHolder {
    private static final ContentDataSource_Factory INSTANCE = new ContentDataSource_Factory();
  }
}
