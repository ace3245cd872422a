/*
 * Exposes KeyModule.provide to Dagger as a Factory of Boolean, through one shared instance that is
 * created lazily on the first create call.
 */
package com.renbetra.feature_edit_project.feature_brushes.presentation;

import dagger.internal.Factory;

public final class BrushesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive true returned by provide into a Boolean to meet the Factory
    // contract.
    return provide();
  }

  public static BrushesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BrushesViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final BrushesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BrushesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
