/*
 * Declares the single method that injects a StoriesDetailFragment's fields.
 */
package com.example.feature_stories.detail;

public interface StoriesDetailFragment_GeneratedInjector {
  void injectStoriesDetailFragment(StoriesDetailFragment storiesDetailFragment);
}
