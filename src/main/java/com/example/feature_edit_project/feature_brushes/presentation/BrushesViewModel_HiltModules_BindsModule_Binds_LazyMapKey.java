/*
 * Supplies the view model's fully qualified name as the string key for the BindsModule map entry.
 */
package com.example.feature_edit_project.feature_brushes.presentation;

public final class BrushesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static BrushesViewModel keepFieldType;

  public static String lazyClassKeyName = "com.example.feature_edit_project.feature_brushes.presentation.BrushesViewModel";
}
