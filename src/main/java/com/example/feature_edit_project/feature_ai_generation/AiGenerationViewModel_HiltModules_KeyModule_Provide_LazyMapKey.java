/*
 * Supplies the view model's fully qualified name as the string key for the KeyModule set entry.
 */
package com.example.feature_edit_project.feature_ai_generation;

public final class AiGenerationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AiGenerationViewModel keepFieldType;

  public static String lazyClassKeyName = "com.example.feature_edit_project.feature_ai_generation.AiGenerationViewModel";
}
