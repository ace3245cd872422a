/*
 * Constructs ProjectRepository for Dagger from a ProjectDao and a LayersFilesManager, each taken
 * from its own provider. On every get call both providers are asked for a value and the results go
 * to newInstance, which passes them to the repository's constructor in the same order. No
 * repository is cached, so each get returns a new one.
 */
package com.renbetra.shared_data.project.data.projects;

import com.renbetra.shared_data.project.data.LayersFilesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ProjectRepository_Factory implements Factory<ProjectRepository> {
  private final Provider<ProjectDao> daoProvider;

  private final Provider<LayersFilesManager> layersFilesManagerProvider;

  public ProjectRepository_Factory(Provider<ProjectDao> daoProvider,
      Provider<LayersFilesManager> layersFilesManagerProvider) {
    this.daoProvider = daoProvider;
    this.layersFilesManagerProvider = layersFilesManagerProvider;
  }

  @Override
  public ProjectRepository get() {
    // The dao provider is called before the layers provider; if either call throws, no repository
    // is built.
    return newInstance(daoProvider.get(), layersFilesManagerProvider.get());
  }

  public static ProjectRepository_Factory create(Provider<ProjectDao> daoProvider,
      Provider<LayersFilesManager> layersFilesManagerProvider) {
    return new ProjectRepository_Factory(daoProvider, layersFilesManagerProvider);
  }

  public static ProjectRepository newInstance(ProjectDao dao,
      LayersFilesManager layersFilesManager) {
    return new ProjectRepository(dao, layersFilesManager);
  }
}
