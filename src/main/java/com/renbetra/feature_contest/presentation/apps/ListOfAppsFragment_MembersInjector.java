/*
 * Fills the presenter field of a ListOfAppsFragment. injectMembers takes a presenter from the
 * stored provider on each call and passes it to the static injectPresenter, which assigns the
 * field directly. Because of that direct assignment, the field must stay accessible from this
 * package.
 */
package com.renbetra.feature_contest.presentation.apps;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListOfAppsFragment_MembersInjector implements MembersInjector<ListOfAppsFragment> {
  private final Provider<ListOfAppsPresenter> presenterProvider;

  public ListOfAppsFragment_MembersInjector(Provider<ListOfAppsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ListOfAppsFragment> create(
      Provider<ListOfAppsPresenter> presenterProvider) {
    return new ListOfAppsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ListOfAppsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ListOfAppsFragment instance, ListOfAppsPresenter presenter) {
    instance.presenter = presenter;
  }
}
