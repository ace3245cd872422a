/*
 * Builds SaveProjectPresenter instances for Dagger. get pulls a StoreInteractor and then a
 * ProjectRepository from the two held providers and hands them to newInstance, which calls the
 * presenter's constructor. Both create and the public constructor only store the providers, so
 * nothing is fetched until get is called.
 */
package com.renbetra.feature_save_project.presentation;

import com.brimetor.bridge.store.StoreInteractor;
import com.renbetra.shared_data.project.data.projects.ProjectRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveProjectPresenter_Factory implements Factory<SaveProjectPresenter> {
  private final Provider<StoreInteractor> storeInteractorProvider;

  private final Provider<ProjectRepository> projectRepositoryProvider;

  public SaveProjectPresenter_Factory(Provider<StoreInteractor> storeInteractorProvider,
      Provider<ProjectRepository> projectRepositoryProvider) {
    this.storeInteractorProvider = storeInteractorProvider;
    this.projectRepositoryProvider = projectRepositoryProvider;
  }

  @Override
  public SaveProjectPresenter get() {
    // Each call asks both providers again; whether the returned objects are shared between
    // presenters depends on how those providers are scoped.
    return newInstance(storeInteractorProvider.get(), projectRepositoryProvider.get());
  }

  public static SaveProjectPresenter_Factory create(
      Provider<StoreInteractor> storeInteractorProvider,
      Provider<ProjectRepository> projectRepositoryProvider) {
    return new SaveProjectPresenter_Factory(storeInteractorProvider, projectRepositoryProvider);
  }

  public static SaveProjectPresenter newInstance(StoreInteractor storeInteractor,
      ProjectRepository projectRepository) {
    return new SaveProjectPresenter(storeInteractor, projectRepository);
  }
}
