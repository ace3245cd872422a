/*
 * Supplies PalettesDataSource objects to Dagger: get and newInstance construct a new one with no
 * arguments on each call, while create returns one shared factory.
 */
package com.example.feature_edit_project.feature_palettes.data;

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
   * Loaded only when create first touches INSTANCE, so the shared factory is built lazily and just
   * once.
   */
  private static final class InstanceHolder {
    static final PalettesDataSource_Factory INSTANCE = new PalettesDataSource_Factory();
  }
}
