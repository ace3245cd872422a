/*
 * Builds AiStorageManager instances, one per get call, each from a Context obtained from the held
 * provider.
 */
package com.example.feature_edit_project.feature_ai_generation;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AiStorageManager_Factory implements Factory<AiStorageManager> {
  private final Provider<Context> contextProvider;

  private AiStorageManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AiStorageManager get() {
    return newInstance(contextProvider.get());
  }

  public static AiStorageManager_Factory create(Provider<Context> contextProvider) {
    return new AiStorageManager_Factory(contextProvider);
  }

  /**
   * Static constructor route for callers that already hold a Context, bypassing the provider.
   */
  public static AiStorageManager newInstance(Context context) {
    return new AiStorageManager(context);
  }
}
