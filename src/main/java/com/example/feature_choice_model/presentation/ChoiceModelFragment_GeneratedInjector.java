/*
 * Declares the hook through which Hilt injects a ChoiceModelFragment's fields.
 */
package com.example.feature_choice_model.presentation;

public interface ChoiceModelFragment_GeneratedInjector {
  void injectChoiceModelFragment(ChoiceModelFragment choiceModelFragment);
}
