/*
 * Supplies an AiGenerationService to Dagger by passing a Retrofit instance to DataModule. create
 * wraps a Retrofit provider, and each get call takes a Retrofit from it and passes it to
 * provideAiService, which calls the module object and rejects a null result.
 */
package com.example.shared_data.project.di;

import com.example.shared_data.project.data.ai.AiGenerationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DataModule_ProvideAiServiceFactory implements Factory<AiGenerationService> {
  private final Provider<Retrofit> retrofitProvider;

  private DataModule_ProvideAiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AiGenerationService get() {
    // Each call queries the Retrofit provider again. Whether the same Retrofit is reused depends
    // on that provider.
    return provideAiService(retrofitProvider.get());
  }

  public static DataModule_ProvideAiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvideAiServiceFactory(retrofitProvider);
  }

  public static AiGenerationService provideAiService(Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module returns null, so a missing service fails here
    // rather than later at a call site.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideAiService(retrofit));
  }
}
