/*
 * Supplies the Boolean map value for KeyModule. create returns one shared instance from a nested
 * holder class. get boxes the result of KeyModule.provide, which always returns true.
 */
package com.example.feature_edit_project.feature_brushes.presentation;

import dagger.internal.Factory;

public final class BrushesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BrushesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BrushesViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE only on first access, with thread-safe class
   * initialization.
   */
  private static final class InstanceHolder {
    static final BrushesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BrushesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
