/*
 * Supplies the key-set entry for StoriesViewModel as a Dagger factory. get and the static provide
 * both delegate to KeyModule.provide, and create hands out one shared instance.
 */
package com.example.feature_stories.stories;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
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

  // The holder class is initialized on first access, so the shared instance is created only when
  // create is first called.
  private static final class InstanceHolder {
    static final StoriesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StoriesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
