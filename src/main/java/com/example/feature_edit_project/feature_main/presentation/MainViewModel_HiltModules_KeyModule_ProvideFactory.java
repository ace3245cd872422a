/*
 * Hands the Boolean from MainViewModel_HiltModules.KeyModule.provide to Dagger as a Factory, and
 * get boxes the primitive that the static provide returns.
 */
package com.example.feature_edit_project.feature_main.presentation;

import dagger.internal.Factory;

/**
 * Shares a single stateless instance through a holder that is initialised on first use.
 */
public final class MainViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Nothing is cached here, so each get asks KeyModule again.
    return provide();
  }

  public static MainViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MainViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MainViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MainViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
