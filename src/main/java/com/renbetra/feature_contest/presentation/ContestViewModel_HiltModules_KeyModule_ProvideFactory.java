/*
 * Supplies KeyModule's true flag as a Dagger Factory of Boolean. The static create returns one
 * shared instance held in a nested holder class. Both get and the static provide delegate straight
 * to KeyModule.provide, so every call yields true.
 */
package com.renbetra.feature_contest.presentation;

import dagger.internal.Factory;

public final class ContestViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ContestViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ContestViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ContestViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContestViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
