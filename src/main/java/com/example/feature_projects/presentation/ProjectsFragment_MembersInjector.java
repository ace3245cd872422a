/*
 * Fills a ProjectsFragment's navigator and subInteractor fields from two providers held since
 * creation. injectMembers reads each provider on every call and passes the results to static
 * setters. Other code can also call those setters directly.
 */
package com.example.feature_projects.presentation;

import com.example.feature_projects.navigation.ProjectsNavigator;
import com.example.shared_utils.SubscriptionsInteractor;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ProjectsFragment_MembersInjector implements MembersInjector<ProjectsFragment> {
  private final Provider<ProjectsNavigator> navigatorProvider;

  private final Provider<SubscriptionsInteractor> subInteractorProvider;

  private ProjectsFragment_MembersInjector(Provider<ProjectsNavigator> navigatorProvider,
      Provider<SubscriptionsInteractor> subInteractorProvider) {
    this.navigatorProvider = navigatorProvider;
    this.subInteractorProvider = subInteractorProvider;
  }

  @Override
  public void injectMembers(ProjectsFragment instance) {
    // navigator is set before subInteractor, and each get() runs once per injection, so whether
    // instances are shared depends on the providers.
    injectNavigator(instance, navigatorProvider.get());
    injectSubInteractor(instance, subInteractorProvider.get());
  }

  public static MembersInjector<ProjectsFragment> create(
      Provider<ProjectsNavigator> navigatorProvider,
      Provider<SubscriptionsInteractor> subInteractorProvider) {
    return new ProjectsFragment_MembersInjector(navigatorProvider, subInteractorProvider);
  }

  /**
   * Writes the field directly, so it must be visible from this package; no null check is made.
   */
  public static void injectNavigator(ProjectsFragment instance, ProjectsNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectSubInteractor(ProjectsFragment instance,
      SubscriptionsInteractor subInteractor) {
    instance.subInteractor = subInteractor;
  }
}
