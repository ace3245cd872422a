/*
 * Builds a BrushesRepository on each get by pulling a BrushesDataSources from the wrapped provider
 * and passing it to the constructor.
 */
package com.renbetra.feature_edit_project.feature_brushes.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrushesRepository_Factory implements Factory<BrushesRepository> {
  private final Provider<BrushesDataSources> dataSourcesProvider;

  public BrushesRepository_Factory(Provider<BrushesDataSources> dataSourcesProvider) {
    this.dataSourcesProvider = dataSourcesProvider;
  }

  @Override
  public BrushesRepository get() {
    // The provider is asked at call time, so whether repositories share a data source depends on
    // how that provider is scoped.
    return newInstance(dataSourcesProvider.get());
  }

  public static BrushesRepository_Factory create(Provider<BrushesDataSources> dataSourcesProvider) {
    return new BrushesRepository_Factory(dataSourcesProvider);
  }

  public static BrushesRepository newInstance(BrushesDataSources dataSources) {
    return new BrushesRepository(dataSources);
  }
}
