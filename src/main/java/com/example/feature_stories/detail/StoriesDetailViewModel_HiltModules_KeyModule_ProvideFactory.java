/*
 * Supplies KeyModule's key-set flag as a Factory. create returns one shared instance held in a
 * nested class, which the class loader initializes on first access.
 */
package com.example.feature_stories.detail;

import dagger.internal.Factory;

public final class StoriesDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive true that provide returns.
    return provide();
  }

  public static StoriesDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StoriesDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final StoriesDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StoriesDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
