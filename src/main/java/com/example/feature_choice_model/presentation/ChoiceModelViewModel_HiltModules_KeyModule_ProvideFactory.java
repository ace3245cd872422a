/*
 * Wraps KeyModule.provide as a Dagger Factory<Boolean>. The class keeps a single shared instance,
 * held in a nested holder class, so that instance is built only the first time create is called.
 */
package com.example.feature_choice_model.presentation;

import dagger.internal.Factory;

public final class ChoiceModelViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive true returned by provide.
    return provide();
  }

  public static ChoiceModelViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChoiceModelViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initialises this holder class on first access, which makes creating INSTANCE lazy and
   * thread-safe without locks.
   */
  private static final class InstanceHolder {
    static final ChoiceModelViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChoiceModelViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
