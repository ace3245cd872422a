/*
 * Fills the subInteractor field of an AiGenerationFragment from a held provider. create wraps the
 * provider. Each injectMembers call asks the provider for a value and passes it to the static
 * injectSubInteractor, which can also be called directly.
 */
package com.example.feature_edit_project.feature_ai_generation;

import com.example.shared_utils.SubscriptionsInteractor;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AiGenerationFragment_MembersInjector implements MembersInjector<AiGenerationFragment> {
  private final Provider<SubscriptionsInteractor> subInteractorProvider;

  private AiGenerationFragment_MembersInjector(
      Provider<SubscriptionsInteractor> subInteractorProvider) {
    this.subInteractorProvider = subInteractorProvider;
  }

  @Override
  public void injectMembers(AiGenerationFragment instance) {
    injectSubInteractor(instance, subInteractorProvider.get());
  }

  public static MembersInjector<AiGenerationFragment> create(
      Provider<SubscriptionsInteractor> subInteractorProvider) {
    return new AiGenerationFragment_MembersInjector(subInteractorProvider);
  }

  /**
   * Writes straight to the field, so that field must be visible within this package. A null
   * argument is stored as is.
   */
  public static void injectSubInteractor(AiGenerationFragment instance,
      SubscriptionsInteractor subInteractor) {
    instance.subInteractor = subInteractor;
  }
}
