/*
 * Builds ListOfAppsPresenter instances for Dagger. Each get call asks the stored provider for an
 * IProjectRepository and hands it to the static newInstance, which calls the presenter's
 * constructor. The static create wraps a provider in a new factory. Nothing is cached here, so how
 * often a repository is reused depends on the provider passed in.
 */
package com.renbetra.feature_contest.presentation.apps;

import com.renbetra.shared_domain.IProjectRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListOfAppsPresenter_Factory implements Factory<ListOfAppsPresenter> {
  private final Provider<IProjectRepository> projectRepositoryProvider;

  public ListOfAppsPresenter_Factory(Provider<IProjectRepository> projectRepositoryProvider) {
    this.projectRepositoryProvider = projectRepositoryProvider;
  }

  @Override
  public ListOfAppsPresenter get() {
    return newInstance(projectRepositoryProvider.get());
  }

  public static ListOfAppsPresenter_Factory create(
      Provider<IProjectRepository> projectRepositoryProvider) {
    return new ListOfAppsPresenter_Factory(projectRepositoryProvider);
  }

  public static ListOfAppsPresenter newInstance(IProjectRepository projectRepository) {
    return new ListOfAppsPresenter(projectRepository);
  }
}
