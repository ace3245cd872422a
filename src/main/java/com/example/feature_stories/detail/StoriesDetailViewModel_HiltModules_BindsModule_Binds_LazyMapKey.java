package com.example.feature_stories.detail;

/**
 * Holds the class name used as the lazy class key for {@link StoriesDetailViewModel}.
 */
public final class StoriesDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The field exists to keep a reference to the class type; the string key below must match the
   * class's fully qualified name.
   */
  static StoriesDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.example.feature_stories.detail.StoriesDetailViewModel";
}
