package com.example.feature_stories.detail;

/**
 * Holds the class name used as the lazy class key for {@link StoriesDetailViewModel}.
 */
public final class StoriesDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Same rule as the binds key: the name must equal the view model's fully qualified class name.
   */
  static StoriesDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.example.feature_stories.detail.StoriesDetailViewModel";
}
