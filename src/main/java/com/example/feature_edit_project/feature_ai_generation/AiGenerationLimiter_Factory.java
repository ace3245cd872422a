/*
 * Builds AiGenerationLimiter instances from a Context. get asks the held provider for a Context on
 * every call and hands it to newInstance, so each get makes a new limiter unless an outer scope
 * caches the result.
 */
package com.example.feature_edit_project.feature_ai_generation;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AiGenerationLimiter_Factory implements Factory<AiGenerationLimiter> {
  private final Provider<Context> contextProvider;

  private AiGenerationLimiter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AiGenerationLimiter get() {
    return newInstance(contextProvider.get());
  }

  public static AiGenerationLimiter_Factory create(Provider<Context> contextProvider) {
    return new AiGenerationLimiter_Factory(contextProvider);
  }

  /**
   * Static route that builds a limiter when a Context is already at hand, without a provider.
   */
  public static AiGenerationLimiter newInstance(Context context) {
    return new AiGenerationLimiter(context);
  }
}
