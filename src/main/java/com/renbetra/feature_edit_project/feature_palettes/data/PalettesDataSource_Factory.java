/*
 * Hands Dagger PalettesDataSource objects through one shared factory that holds no state; every
 * get builds a new, separate instance.
 */
package com.renbetra.feature_edit_project.feature_palettes.data;

import dagger.internal.Factory;

public final class PalettesDataSource_Factory implements Factory<PalettesDataSource> {
  @Override
  public PalettesDataSource get() {
    return newInstance();
  }

  public static PalettesDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PalettesDataSource newInstance() {
    return new PalettesDataSource();
  }

  /**
   * Class initialization makes INSTANCE lazy and creates it once, on the first create call.
   */
  private static final class InstanceHolder {
    private static final PalettesDataSource_Factory INSTANCE = new PalettesDataSource_Factory();
  }
}
