/*
 * Declares the one method through which a component injects dependencies into a given
 * StoriesFragment.
 */
package com.example.feature_stories.stories;

public interface StoriesFragment_GeneratedInjector {
  void injectStoriesFragment(StoriesFragment storiesFragment);
}
