/*
 * Builds ContestViewModel instances for Dagger. Each get call asks the stored provider for an
 * IProjectRepository and passes it to the static newInstance, which calls the constructor
 * directly. The static create wraps a provider in a new factory, and nothing is cached between
 * calls.
 */
package com.renbetra.feature_contest.presentation;

import com.renbetra.shared_domain.IProjectRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContestViewModel_Factory implements Factory<ContestViewModel> {
  private final Provider<IProjectRepository> projectRepositoryProvider;

  public ContestViewModel_Factory(Provider<IProjectRepository> projectRepositoryProvider) {
    this.projectRepositoryProvider = projectRepositoryProvider;
  }

  @Override
  public ContestViewModel get() {
    return newInstance(projectRepositoryProvider.get());
  }

  public static ContestViewModel_Factory create(
      Provider<IProjectRepository> projectRepositoryProvider) {
    return new ContestViewModel_Factory(projectRepositoryProvider);
  }

  public static ContestViewModel newInstance(IProjectRepository projectRepository) {
    return new ContestViewModel(projectRepository);
  }
}
