/*
 * Fills the subInteractor field of a BrushesFragment from a held provider. create wraps the
 * provider. Each injectMembers call fetches a value and passes it to the static
 * injectSubInteractor, which can also be called directly.
 */
package com.example.feature_edit_project.feature_brushes.presentation;

import com.example.shared_utils.SubscriptionsInteractor;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BrushesFragment_MembersInjector implements MembersInjector<BrushesFragment> {
  private final Provider<SubscriptionsInteractor> subInteractorProvider;

  private BrushesFragment_MembersInjector(
      Provider<SubscriptionsInteractor> subInteractorProvider) {
    this.subInteractorProvider = subInteractorProvider;
  }

  @Override
  public void injectMembers(BrushesFragment instance) {
    injectSubInteractor(instance, subInteractorProvider.get());
  }

  public static MembersInjector<BrushesFragment> create(
      Provider<SubscriptionsInteractor> subInteractorProvider) {
    return new BrushesFragment_MembersInjector(subInteractorProvider);
  }

  /**
   * Assigns the field directly, so that field must be visible within this package. A null argument
   * is stored unchanged.
   */
  public static void injectSubInteractor(BrushesFragment instance,
      SubscriptionsInteractor subInteractor) {
    instance.subInteractor = subInteractor;
  }
}
