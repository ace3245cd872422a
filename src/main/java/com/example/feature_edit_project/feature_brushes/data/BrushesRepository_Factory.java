/*
 * Builds a BrushesRepository around a BrushesDataSources taken from the held provider. get
 * resolves the provider on each call and forwards the value to newInstance. Whether several
 * repositories share one data source depends on how that provider is scoped.
 */
package com.example.feature_edit_project.feature_brushes.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BrushesRepository_Factory implements Factory<BrushesRepository> {
  private final Provider<BrushesDataSources> dataSourcesProvider;

  private BrushesRepository_Factory(Provider<BrushesDataSources> dataSourcesProvider) {
    this.dataSourcesProvider = dataSourcesProvider;
  }

  @Override
  public BrushesRepository get() {
    return newInstance(dataSourcesProvider.get());
  }

  public static BrushesRepository_Factory create(
      Provider<BrushesDataSources> dataSourcesProvider) {
    return new BrushesRepository_Factory(dataSourcesProvider);
  }

  /**
   * Direct constructor call, usable without any provider.
   */
  public static BrushesRepository newInstance(BrushesDataSources dataSources) {
    return new BrushesRepository(dataSources);
  }
}
