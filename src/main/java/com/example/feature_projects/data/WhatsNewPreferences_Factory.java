/*
 * Produces WhatsNewPreferences for a Dagger graph: the private constructor is reached only through
 * create, and each get builds a new instance from the Context the provider returns at that moment.
 */
package com.example.feature_projects.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WhatsNewPreferences_Factory implements Factory<WhatsNewPreferences> {
  private final Provider<Context> contextProvider;

  private WhatsNewPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WhatsNewPreferences get() {
    return newInstance(contextProvider.get());
  }

  public static WhatsNewPreferences_Factory create(Provider<Context> contextProvider) {
    return new WhatsNewPreferences_Factory(contextProvider);
  }

  /**
   * Constructs directly from a given Context without touching any provider.
   */
  public static WhatsNewPreferences newInstance(Context context) {
    return new WhatsNewPreferences(context);
  }
}
