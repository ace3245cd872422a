/*
 * Builds SaveProjectPresenter objects for Dagger from a store interactor and a project repository.
 * create keeps the two providers; each get call fetches one value from each and passes them to
 * newInstance, which calls the presenter's constructor.
 */
package com.example.feature_save_project.presentation;

import com.example.shared_data.project.data.projects.ProjectRepository;
import com.brimetor.bridge.store.StoreInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SaveProjectPresenter_Factory implements Factory<SaveProjectPresenter> {
  private final Provider<StoreInteractor> storeInteractorProvider;

  private final Provider<ProjectRepository> projectRepositoryProvider;

  private SaveProjectPresenter_Factory(Provider<StoreInteractor> storeInteractorProvider,
      Provider<ProjectRepository> projectRepositoryProvider) {
    this.storeInteractorProvider = storeInteractorProvider;
    this.projectRepositoryProvider = projectRepositoryProvider;
  }

  // Nothing is cached here: every get call builds a new presenter and fetches both dependencies
  // again.
  @Override
  public SaveProjectPresenter get() {
    return newInstance(storeInteractorProvider.get(), projectRepositoryProvider.get());
  }

  public static SaveProjectPresenter_Factory create(
      Provider<StoreInteractor> storeInteractorProvider,
      Provider<ProjectRepository> projectRepositoryProvider) {
    return new SaveProjectPresenter_Factory(storeInteractorProvider, projectRepositoryProvider);
  }

  // Static entry that needs no providers, usable when both dependencies are already at hand; the
  // argument order matches the presenter's constructor.
  public static SaveProjectPresenter newInstance(StoreInteractor storeInteractor,
      ProjectRepository projectRepository) {
    return new SaveProjectPresenter(storeInteractor, projectRepository);
  }
}
