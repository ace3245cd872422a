/*
 * Builds ProjectRepository instances for Dagger from a ProjectDao provider and a
 * LayersFilesManager provider. create stores both providers, and each get call takes one value
 * from each provider and passes them to newInstance, which calls the repository constructor.
 */
package com.example.shared_data.project.data.projects;

import com.example.shared_data.project.data.LayersFilesManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProjectRepository_Factory implements Factory<ProjectRepository> {
  private final Provider<ProjectDao> daoProvider;

  private final Provider<LayersFilesManager> layersFilesManagerProvider;

  private ProjectRepository_Factory(Provider<ProjectDao> daoProvider,
      Provider<LayersFilesManager> layersFilesManagerProvider) {
    this.daoProvider = daoProvider;
    this.layersFilesManagerProvider = layersFilesManagerProvider;
  }

  @Override
  public ProjectRepository get() {
    // Arguments are evaluated left to right, so the DAO provider is queried before the layers
    // files manager provider. A new repository is built on every call.
    return newInstance(daoProvider.get(), layersFilesManagerProvider.get());
  }

  public static ProjectRepository_Factory create(Provider<ProjectDao> daoProvider,
      Provider<LayersFilesManager> layersFilesManagerProvider) {
    return new ProjectRepository_Factory(daoProvider, layersFilesManagerProvider);
  }

  // Static, so a caller that already holds a DAO and a manager can build the repository without a
  // factory. The argument order matches the constructor's order.
  public static ProjectRepository newInstance(ProjectDao dao,
      LayersFilesManager layersFilesManager) {
    return new ProjectRepository(dao, layersFilesManager);
  }
}
