/*
 * Declares the one method a dependency-injection component implements to fill the injected members
 * of a given StoriesFragment.
 */
package com.renbetra.feature_stories.stories;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public interface StoriesFragment_GeneratedInjector {
  void injectStoriesFragment(StoriesFragment storiesFragment);
}
