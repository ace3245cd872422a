package com.example.feature_stories.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DataHiltModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final DataHiltModule module;

  private final Provider<OkHttpClient> clientProvider;

  private DataHiltModule_ProvideRetrofitFactory(DataHiltModule module,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(module, clientProvider.get());
  }

  public static DataHiltModule_ProvideRetrofitFactory create(DataHiltModule module,
      Provider<OkHttpClient> clientProvider) {
    return new DataHiltModule_ProvideRetrofitFactory(module, clientProvider);
  }

  public static Retrofit provideRetrofit(DataHiltModule instance, OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(client));
  }
}
