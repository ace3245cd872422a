/*
 * Sets the navigator field of a ContestFragment from a Dagger provider. create wraps the provider,
 * and injectMembers pulls one navigator per call and hands it to the static setter.
 */
package com.example.feature_contest.presentation;

import com.example.feature_contest.navigation.ContestNavigator;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ContestFragment_MembersInjector implements MembersInjector<ContestFragment> {
  private final Provider<ContestNavigator> navigatorProvider;

  private ContestFragment_MembersInjector(Provider<ContestNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(ContestFragment instance) {
    // get() runs on every injection, so whether fragments share one navigator depends on how the
    // provider is bound.
    injectNavigator(instance, navigatorProvider.get());
  }

  public static MembersInjector<ContestFragment> create(
      Provider<ContestNavigator> navigatorProvider) {
    return new ContestFragment_MembersInjector(navigatorProvider);
  }

  public static void injectNavigator(ContestFragment instance, ContestNavigator navigator) {
    // Writes the field directly, so navigator must stay non-private and visible from this package.
    instance.navigator = navigator;
  }
}
