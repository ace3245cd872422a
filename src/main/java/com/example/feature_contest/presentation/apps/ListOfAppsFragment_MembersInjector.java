/*
 * Fills the navigator and presenter fields of a ListOfAppsFragment from two Dagger providers.
 * create stores both providers. injectMembers asks each provider for a value and passes it to the
 * matching static setter: navigator first, then presenter.
 */
package com.example.feature_contest.presentation.apps;

import com.example.feature_contest.navigation.ContestNavigator;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ListOfAppsFragment_MembersInjector implements MembersInjector<ListOfAppsFragment> {
  private final Provider<ContestNavigator> navigatorProvider;

  private final Provider<ListOfAppsPresenter> presenterProvider;

  private ListOfAppsFragment_MembersInjector(Provider<ContestNavigator> navigatorProvider,
      Provider<ListOfAppsPresenter> presenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ListOfAppsFragment instance) {
    // Each injection calls get() again, so each provider's binding decides whether a new or a
    // shared object comes back.
    injectNavigator(instance, navigatorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<ListOfAppsFragment> create(
      Provider<ContestNavigator> navigatorProvider, Provider<ListOfAppsPresenter> presenterProvider) {
    return new ListOfAppsFragment_MembersInjector(navigatorProvider, presenterProvider);
  }

  public static void injectNavigator(ListOfAppsFragment instance, ContestNavigator navigator) {
    // Direct field write; navigator must be visible from this package.
    instance.navigator = navigator;
  }

  /**
   * Direct field write; presenter must be visible from this package, and it is set after
   * navigator.
   */
  public static void injectPresenter(ListOfAppsFragment instance, ListOfAppsPresenter presenter) {
    instance.presenter = presenter;
  }
}
