/*
 * Injects the navigator into a ProjectSentDialogFragment. create wraps a ContestNavigator
 * provider, and injectMembers fetches one navigator from it per call and assigns it through
 * injectNavigator.
 */
package com.example.feature_contest.presentation.sent_dialog;

import com.example.feature_contest.navigation.ContestNavigator;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ProjectSentDialogFragment_MembersInjector implements MembersInjector<ProjectSentDialogFragment> {
  private final Provider<ContestNavigator> navigatorProvider;

  private ProjectSentDialogFragment_MembersInjector(
      Provider<ContestNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(ProjectSentDialogFragment instance) {
    // The navigator is resolved at injection time, not at construction, so the provider's binding
    // decides whether the instance is new or shared.
    injectNavigator(instance, navigatorProvider.get());
  }

  public static MembersInjector<ProjectSentDialogFragment> create(
      Provider<ContestNavigator> navigatorProvider) {
    return new ProjectSentDialogFragment_MembersInjector(navigatorProvider);
  }

  public static void injectNavigator(ProjectSentDialogFragment instance,
      ContestNavigator navigator) {
    // Direct field write; navigator must be visible from this package.
    instance.navigator = navigator;
  }
}
