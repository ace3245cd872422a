/*
 * Declares one method that injects dependencies into a given TutorialFragment.
 */
package com.example.feature_edit_project.feature_tutorial.presentation;

public interface TutorialFragment_GeneratedInjector {
  void injectTutorialFragment(TutorialFragment tutorialFragment);
}
