/*
 * Names MainViewModel as a string key for BindsModule's lazy map entry; the static field keeps the
 * type referenced.
 */
package com.example.feature_edit_project.feature_main.presentation;

public final class MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MainViewModel keepFieldType;

  public static String lazyClassKeyName = "com.example.feature_edit_project.feature_main.presentation.MainViewModel";
}
