package com.example.feature_choice_model.presentation;

public final class ChoiceModelViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps ChoiceModelViewModel referenced from this key class.
  static ChoiceModelViewModel keepFieldType;

  /**
   * Must stay equal to the class's real name and to the BindsModule key string.
   */
  public static String lazyClassKeyName = "com.example.feature_choice_model.presentation.ChoiceModelViewModel";
}
