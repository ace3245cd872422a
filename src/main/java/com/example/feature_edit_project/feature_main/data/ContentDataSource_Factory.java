/*
 * Supplies ContentDataSource objects to Dagger: get and newInstance build a new one with no
 * arguments on each call, while create returns one shared factory.
 */
package com.example.feature_edit_project.feature_main.data;

import dagger.internal.Factory;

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

  /**
   * Loaded only when create first touches INSTANCE, so the shared factory is built lazily and just
   * once.
   */
  private static final class InstanceHolder {
    static final ContentDataSource_Factory INSTANCE = new ContentDataSource_Factory();
  }
}
