/*
 * Hands Dagger the boolean from StoriesViewModel_HiltModules.KeyModule, which is always true
 * because provide only delegates to that module. The factory holds no state, so create returns one
 * shared instance kept in a nested holder class.
 */
package com.renbetra.feature_stories.stories;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class StoriesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StoriesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StoriesViewModel_HiltModules.KeyModule.provide();
  }

  // The JVM initializes this holder once, when create first reads INSTANCE, so every create call
  // returns the same object.
  private static final class InstanceHolder {
    private static final StoriesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StoriesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
