/*
 * Declares the one method through which a component injects dependencies into a given
 * TutorialFragment.
 */
package com.example.feature_stories.tutorial;

public interface TutorialFragment_GeneratedInjector {
  void injectTutorialFragment(TutorialFragment tutorialFragment);
}
