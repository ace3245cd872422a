/*
 * Builds AiGenerationRepository instances for Dagger from two providers, one for the AI generation
 * service and one for the analytics helper. create stores both providers, and each get call takes
 * one value from each provider and passes the pair to newInstance, which calls the repository
 * constructor.
 */
package com.example.shared_data.project.data.ai;

import com.brimetor.bridge.analytics.AnalyticsHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AiGenerationRepository_Factory implements Factory<AiGenerationRepository> {
  private final Provider<AiGenerationService> aiServiceProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private AiGenerationRepository_Factory(Provider<AiGenerationService> aiServiceProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.aiServiceProvider = aiServiceProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public AiGenerationRepository get() {
    // Java evaluates arguments left to right, so the service provider is queried before the
    // analytics provider. A new repository is built on every call.
    return newInstance(aiServiceProvider.get(), analyticsHelperProvider.get());
  }

  public static AiGenerationRepository_Factory create(
      Provider<AiGenerationService> aiServiceProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new AiGenerationRepository_Factory(aiServiceProvider, analyticsHelperProvider);
  }

  // Static, so a caller that already holds both dependencies can build the repository without a
  // factory. The argument order matches the constructor's order.
  public static AiGenerationRepository newInstance(AiGenerationService aiService,
      AnalyticsHelper analyticsHelper) {
    return new AiGenerationRepository(aiService, analyticsHelper);
  }
}
