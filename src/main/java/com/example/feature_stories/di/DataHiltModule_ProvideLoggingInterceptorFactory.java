/*
 * Produces the HTTP logging interceptor from the module alone, with no injected inputs. Each get
 * calls the module method again, and a null return is rejected with NullPointerException.
 */
package com.example.feature_stories.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class DataHiltModule_ProvideLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final DataHiltModule module;

  private DataHiltModule_ProvideLoggingInterceptorFactory(DataHiltModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideLoggingInterceptor(module);
  }

  /**
   * Takes only the module, since provideLoggingInterceptor needs no arguments.
   */
  public static DataHiltModule_ProvideLoggingInterceptorFactory create(DataHiltModule module) {
    return new DataHiltModule_ProvideLoggingInterceptorFactory(module);
  }

  public static HttpLoggingInterceptor provideLoggingInterceptor(DataHiltModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoggingInterceptor());
  }
}
