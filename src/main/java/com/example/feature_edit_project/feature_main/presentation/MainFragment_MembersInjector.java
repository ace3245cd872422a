/*
 * Fills the navigator and subInteractor fields of a MainFragment from two providers. create only
 * stores the providers; injectMembers pulls one value from each, navigator first, and writes it
 * through the static setters, which can also be called on their own.
 */
package com.example.feature_edit_project.feature_main.presentation;

import com.example.feature_edit_project.navigation.EditProjectNavigator;
import com.example.shared_utils.SubscriptionsInteractor;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  private final Provider<EditProjectNavigator> navigatorProvider;

  private final Provider<SubscriptionsInteractor> subInteractorProvider;

  private MainFragment_MembersInjector(Provider<EditProjectNavigator> navigatorProvider,
      Provider<SubscriptionsInteractor> subInteractorProvider) {
    this.navigatorProvider = navigatorProvider;
    this.subInteractorProvider = subInteractorProvider;
  }

  public static MembersInjector<MainFragment> create(
      Provider<EditProjectNavigator> navigatorProvider,
      Provider<SubscriptionsInteractor> subInteractorProvider) {
    return new MainFragment_MembersInjector(navigatorProvider, subInteractorProvider);
  }

  @Override
  public void injectMembers(MainFragment instance) {
    // The providers are asked on each injectMembers call, so a fragment injected twice gets
    // whatever the providers return at that moment.
    injectNavigator(instance, navigatorProvider.get());
    injectSubInteractor(instance, subInteractorProvider.get());
  }

  public static void injectNavigator(MainFragment instance, EditProjectNavigator navigator) {
    // Assigns the field directly, so MainFragment must keep navigator non-private and reachable
    // from this package.
    instance.navigator = navigator;
  }

  public static void injectSubInteractor(MainFragment instance,
      SubscriptionsInteractor subInteractor) {
    instance.subInteractor = subInteractor;
  }
}
