/*
 * Declares one method through which a TutorialFragment instance is handed over for member
 * injection.
 */
package com.renbetra.feature_edit_project.feature_tutorial.presentation;

public interface TutorialFragment_GeneratedInjector {
  void injectTutorialFragment(TutorialFragment tutorialFragment);
}
