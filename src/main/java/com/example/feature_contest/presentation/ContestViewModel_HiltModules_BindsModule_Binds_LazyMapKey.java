/*
 * Holds the fully qualified ContestViewModel name used as the lazy map key of the binds entry,
 * plus a field typed to that class.
 */
package com.example.feature_contest.presentation;

public final class ContestViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.example.feature_contest.presentation.ContestViewModel";

  static ContestViewModel keepFieldType;
}
