/*
 * Builds PalettesRepository objects for Dagger from a PalettesDataSource provider; create wraps
 * the provider, and each get asks it for a data source and passes that to newInstance.
 */
package com.example.feature_edit_project.feature_palettes.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PalettesRepository_Factory implements Factory<PalettesRepository> {
  private final Provider<PalettesDataSource> dataSourceProvider;

  private PalettesRepository_Factory(Provider<PalettesDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public PalettesRepository get() {
    // The provider is asked again on every call, so whether repositories share one data source
    // depends on that provider's scope.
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
