/*
 * Hands Dagger ContentDataSource objects through one shared factory that holds no state; every get
 * builds a new, separate instance.
 */
package com.renbetra.feature_edit_project.feature_main.data;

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
   * Class initialization makes INSTANCE lazy and creates it once, on the first create call.
   */
  private static final class InstanceHolder {
    private static final ContentDataSource_Factory INSTANCE = new ContentDataSource_Factory();
  }
}
