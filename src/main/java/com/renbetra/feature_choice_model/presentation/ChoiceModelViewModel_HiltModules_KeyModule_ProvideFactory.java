/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean, and get boxes its result, which is
 * always true. Because the factory holds no state, create hands out one shared instance from
 * InstanceHolder.
 */
package com.renbetra.feature_choice_model.presentation;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class ChoiceModelViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChoiceModelViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChoiceModelViewModel_HiltModules.KeyModule.provide();
  }

  // The JVM initializes this holder class, and so INSTANCE, once on first use, which happens
  // through create.
  private static final class InstanceHolder {
    private static final ChoiceModelViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChoiceModelViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
