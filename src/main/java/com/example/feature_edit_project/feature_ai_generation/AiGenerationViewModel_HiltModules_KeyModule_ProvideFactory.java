/*
 * Supplies the Boolean map value for KeyModule. create returns one shared instance held by a
 * nested holder class. get boxes the result of KeyModule.provide, which always returns true.
 */
package com.example.feature_edit_project.feature_ai_generation;

import dagger.internal.Factory;

public final class AiGenerationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AiGenerationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AiGenerationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE only on first access, and class initialization makes
   * this thread-safe.
   */
  private static final class InstanceHolder {
    static final AiGenerationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AiGenerationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
