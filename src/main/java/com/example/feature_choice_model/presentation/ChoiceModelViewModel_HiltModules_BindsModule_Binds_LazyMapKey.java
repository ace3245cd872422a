package com.example.feature_choice_model.presentation;

public final class ChoiceModelViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps ChoiceModelViewModel referenced from this key class.
  static ChoiceModelViewModel keepFieldType;

  /**
   * Must equal ChoiceModelViewModel's fully qualified name. Moving or renaming the class means
   * updating this string.
   */
  public static String lazyClassKeyName = "com.example.feature_choice_model.presentation.ChoiceModelViewModel";
}
