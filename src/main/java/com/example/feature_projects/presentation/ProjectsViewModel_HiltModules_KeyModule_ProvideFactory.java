/*
 * Hands ProjectsViewModel_HiltModules.KeyModule.provide to Dagger as a Factory of Boolean, boxing
 * the static result on every get call.
 */
package com.example.feature_projects.presentation;

import dagger.internal.Factory;

public final class ProjectsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProjectsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProjectsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder is initialised when first touched, so create builds INSTANCE lazily and every call
   * returns that one object.
   */
  private static final class InstanceHolder {
    static final ProjectsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProjectsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
