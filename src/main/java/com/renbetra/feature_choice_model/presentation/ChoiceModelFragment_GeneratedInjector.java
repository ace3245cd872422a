/*
 * Declares one method that injects dependencies into a given ChoiceModelFragment.
 */
package com.renbetra.feature_choice_model.presentation;

public interface ChoiceModelFragment_GeneratedInjector {
  void injectChoiceModelFragment(ChoiceModelFragment choiceModelFragment);
}
