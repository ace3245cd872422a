/*
 * Fills the subInteractor and presenter fields of a PalettesFragment from two providers. create
 * only stores them; injectMembers fetches one value from each, subscriptions interactor first, and
 * assigns it through the static setters, which can also be used alone.
 */
package com.example.feature_edit_project.feature_palettes.presentation;

import com.example.shared_utils.SubscriptionsInteractor;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PalettesFragment_MembersInjector implements MembersInjector<PalettesFragment> {
  private final Provider<SubscriptionsInteractor> subInteractorProvider;

  private final Provider<PalettesPresenter> presenterProvider;

  private PalettesFragment_MembersInjector(Provider<SubscriptionsInteractor> subInteractorProvider,
      Provider<PalettesPresenter> presenterProvider) {
    this.subInteractorProvider = subInteractorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PalettesFragment> create(
      Provider<SubscriptionsInteractor> subInteractorProvider,
      Provider<PalettesPresenter> presenterProvider) {
    return new PalettesFragment_MembersInjector(subInteractorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PalettesFragment instance) {
    injectSubInteractor(instance, subInteractorProvider.get());
    // The presenter provider is asked on every injection, so a fragment gets a new
    // PalettesPresenter unless that provider caches one.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectSubInteractor(PalettesFragment instance,
      SubscriptionsInteractor subInteractor) {
    instance.subInteractor = subInteractor;
  }

  public static void injectPresenter(PalettesFragment instance, PalettesPresenter presenter) {
    // Assigns the field directly, so presenter must stay non-private in PalettesFragment.
    instance.presenter = presenter;
  }
}
