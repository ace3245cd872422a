/*
 * Builds ProjectsViewModel instances from a StoreInteractor and an IProjectRepository supplied by
 * providers. create stores the two providers, and get pulls one value from each and forwards them
 * to newInstance. newInstance only calls the constructor.
 */
package com.example.feature_projects.presentation;

import com.example.shared_domain.IProjectRepository;
import com.brimetor.bridge.store.StoreInteractor;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ProjectsViewModel_Factory implements Factory<ProjectsViewModel> {
  private final Provider<StoreInteractor> storeInteractorProvider;

  private final Provider<IProjectRepository> projectRepositoryProvider;

  private ProjectsViewModel_Factory(Provider<StoreInteractor> storeInteractorProvider,
      Provider<IProjectRepository> projectRepositoryProvider) {
    this.storeInteractorProvider = storeInteractorProvider;
    this.projectRepositoryProvider = projectRepositoryProvider;
  }

  @Override
  public ProjectsViewModel get() {
    // The store interactor is fetched before the repository, and a new view model is constructed
    // on every call rather than cached.
    return newInstance(storeInteractorProvider.get(), projectRepositoryProvider.get());
  }

  public static ProjectsViewModel_Factory create(
      Provider<StoreInteractor> storeInteractorProvider,
      Provider<IProjectRepository> projectRepositoryProvider) {
    return new ProjectsViewModel_Factory(storeInteractorProvider, projectRepositoryProvider);
  }

  // Lets callers that already hold both dependencies build the view model without going through
  // providers.
  public static ProjectsViewModel newInstance(StoreInteractor storeInteractor,
      IProjectRepository projectRepository) {
    return new ProjectsViewModel(storeInteractor, projectRepository);
  }
}
