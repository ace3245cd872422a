/*
 * Creates BrushesDataSources, which needs no dependencies, so the factory holds no state. A single
 * shared factory serves every caller through create, yet each get still returns a new
 * BrushesDataSources.
 */
package com.example.feature_edit_project.feature_brushes.data;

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

  private static final class InstanceHolder {
    static final BrushesDataSources_Factory INSTANCE = new BrushesDataSources_Factory();
  }
}
