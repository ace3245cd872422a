/*
 * Hands Dagger BrushesDataSources objects through one shared factory that holds no state; every
 * get builds a new, separate instance.
 */
package com.renbetra.feature_edit_project.feature_brushes.data;

import dagger.internal.Factory;

public final class BrushesDataSources_Factory implements Factory<BrushesDataSources> {
  @Override
  public BrushesDataSources get() {
    return newInstance();
  }

  public static BrushesDataSources_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BrushesDataSources newInstance() {
    return new BrushesDataSources();
  }

  /**
   * Class initialization makes INSTANCE lazy and creates it once, on the first create call.
   */
  private static final class InstanceHolder {
    private static final BrushesDataSources_Factory INSTANCE = new BrushesDataSources_Factory();
  }
}
