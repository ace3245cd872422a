/*
 * Supplies the Retrofit instance that DataModule builds for AI requests, as a Dagger factory.
 * create hands out one shared factory, and get delegates to the static provideAiRetrofit, which
 * calls the module object and rejects a null result.
 */
package com.example.shared_data.project.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DataModule_ProvideAiRetrofitFactory implements Factory<Retrofit> {
  @Override
  public Retrofit get() {
    return provideAiRetrofit();
  }

  public static DataModule_ProvideAiRetrofitFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Retrofit provideAiRetrofit() {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // Retrofit.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideAiRetrofit());
  }

  private static final class InstanceHolder {
    static final DataModule_ProvideAiRetrofitFactory INSTANCE = new DataModule_ProvideAiRetrofitFactory();
  }
}
