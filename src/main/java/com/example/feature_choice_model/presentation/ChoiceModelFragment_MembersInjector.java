/*
 * Fills a ChoiceModelFragment's dependency fields from two Dagger providers. A Dagger component
 * obtains this injector through create and then calls injectMembers on a fragment, which pulls one
 * value from each provider and writes it into the fragment. The static injectNavigator and
 * injectSubInteractor methods each set a single field, so callers can assign one dependency
 * without going through the providers.
 */
package com.example.feature_choice_model.presentation;

import com.example.feature_choice_model.navigation.ChoiceModelNavigator;
import com.example.shared_utils.SubscriptionsInteractor;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ChoiceModelFragment_MembersInjector implements MembersInjector<ChoiceModelFragment> {
  private final Provider<ChoiceModelNavigator> navigatorProvider;

  private final Provider<SubscriptionsInteractor> subInteractorProvider;

  private ChoiceModelFragment_MembersInjector(Provider<ChoiceModelNavigator> navigatorProvider,
      Provider<SubscriptionsInteractor> subInteractorProvider) {
    this.navigatorProvider = navigatorProvider;
    this.subInteractorProvider = subInteractorProvider;
  }

  @Override
  public void injectMembers(ChoiceModelFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
    injectSubInteractor(instance, subInteractorProvider.get());
  }

  public static MembersInjector<ChoiceModelFragment> create(
      Provider<ChoiceModelNavigator> navigatorProvider,
      Provider<SubscriptionsInteractor> subInteractorProvider) {
    return new ChoiceModelFragment_MembersInjector(navigatorProvider, subInteractorProvider);
  }

  /**
   * Writes the field directly, so ChoiceModelFragment.navigator must be non-private and visible
   * from this package.
   */
  public static void injectNavigator(ChoiceModelFragment instance, ChoiceModelNavigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * Writes the field directly, so ChoiceModelFragment.subInteractor must be visible from this
   * package, just like navigator.
   */
  public static void injectSubInteractor(ChoiceModelFragment instance,
      SubscriptionsInteractor subInteractor) {
    instance.subInteractor = subInteractor;
  }
}
