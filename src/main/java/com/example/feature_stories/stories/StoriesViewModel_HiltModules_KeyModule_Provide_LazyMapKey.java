/*
 * Holds the fully qualified class name of StoriesViewModel, used as the lazy class key for the
 * key-set entry.
 */
package com.example.feature_stories.stories;

public final class StoriesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.example.feature_stories.stories.StoriesViewModel";

  static StoriesViewModel keepFieldType;
}
