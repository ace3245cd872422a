/*
 * Builds a PalettesRepository on each get by pulling a PalettesDataSource from the wrapped
 * provider and passing it to the constructor.
 */
package com.renbetra.feature_edit_project.feature_palettes.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PalettesRepository_Factory implements Factory<PalettesRepository> {
  private final Provider<PalettesDataSource> dataSourceProvider;

  public PalettesRepository_Factory(Provider<PalettesDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public PalettesRepository get() {
    // The provider is asked at call time, so whether repositories share a data source depends on
    // how that provider is scoped.
    return newInstance(dataSourceProvider.get());
  }

  public static PalettesRepository_Factory create(
      Provider<PalettesDataSource> dataSourceProvider) {
    return new PalettesRepository_Factory(dataSourceProvider);
  }

  public static PalettesRepository newInstance(PalettesDataSource dataSource) {
    return new PalettesRepository(dataSource);
  }
}
