/*
 * Builds the OkHttpClient from two interceptors: the HTTP logging interceptor and the login
 * interceptor. get pulls the logging interceptor first and the login interceptor second.
 * providesOkHttpClient then passes both to the module and throws NullPointerException if no client
 * comes back.
 */
package com.example.feature_stories.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class DataHiltModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final DataHiltModule module;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  /**
   * Typed as plain Interceptor, matching what the login interceptor factory produces.
   */
  private final Provider<Interceptor> loginInterceptorProvider;

  private DataHiltModule_ProvidesOkHttpClientFactory(DataHiltModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<Interceptor> loginInterceptorProvider) {
    this.module = module;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.loginInterceptorProvider = loginInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return providesOkHttpClient(module, httpLoggingInterceptorProvider.get(), loginInterceptorProvider.get());
  }

  public static DataHiltModule_ProvidesOkHttpClientFactory create(DataHiltModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<Interceptor> loginInterceptorProvider) {
    return new DataHiltModule_ProvidesOkHttpClientFactory(module, httpLoggingInterceptorProvider, loginInterceptorProvider);
  }

  /**
   * Arguments follow the module method's order: the logging interceptor first, then the login
   * interceptor.
   */
  public static OkHttpClient providesOkHttpClient(DataHiltModule instance,
      HttpLoggingInterceptor httpLoggingInterceptor, Interceptor loginInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.providesOkHttpClient(httpLoggingInterceptor, loginInterceptor));
  }
}
