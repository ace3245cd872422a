/*
 * Creates ListOfAppsPresenter objects for Dagger. It takes an IProjectRepository from the stored
 * provider and passes it to the presenter's constructor.
 */
package com.example.feature_contest.presentation.apps;

import com.example.shared_domain.IProjectRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ListOfAppsPresenter_Factory implements Factory<ListOfAppsPresenter> {
  private final Provider<IProjectRepository> projectRepositoryProvider;

  private ListOfAppsPresenter_Factory(Provider<IProjectRepository> projectRepositoryProvider) {
    this.projectRepositoryProvider = projectRepositoryProvider;
  }

  @Override
  public ListOfAppsPresenter get() {
    // No caching: each call resolves the repository and returns a new presenter.
    return newInstance(projectRepositoryProvider.get());
  }

  public static ListOfAppsPresenter_Factory create(
      Provider<IProjectRepository> projectRepositoryProvider) {
    return new ListOfAppsPresenter_Factory(projectRepositoryProvider);
  }

  /**
   * Lets callers build a presenter from a repository they already hold, without going through a
   * provider.
   */
  public static ListOfAppsPresenter newInstance(IProjectRepository projectRepository) {
    return new ListOfAppsPresenter(projectRepository);
  }
}
