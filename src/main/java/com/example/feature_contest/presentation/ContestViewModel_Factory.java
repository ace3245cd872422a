/*
 * Builds ContestViewModel instances for Dagger. get resolves an IProjectRepository from the stored
 * provider on each call and passes it to newInstance, which runs the constructor.
 */
package com.example.feature_contest.presentation;

import com.example.shared_domain.IProjectRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ContestViewModel_Factory implements Factory<ContestViewModel> {
  private final Provider<IProjectRepository> projectRepositoryProvider;

  private ContestViewModel_Factory(Provider<IProjectRepository> projectRepositoryProvider) {
    this.projectRepositoryProvider = projectRepositoryProvider;
  }

  @Override
  public ContestViewModel get() {
    // Each call builds a new view model; nothing is cached here.
    return newInstance(projectRepositoryProvider.get());
  }

  public static ContestViewModel_Factory create(
      Provider<IProjectRepository> projectRepositoryProvider) {
    return new ContestViewModel_Factory(projectRepositoryProvider);
  }

  /**
   * Static, so callers that already hold a repository can build the view model without a provider.
   */
  public static ContestViewModel newInstance(IProjectRepository projectRepository) {
    return new ContestViewModel(projectRepository);
  }
}
