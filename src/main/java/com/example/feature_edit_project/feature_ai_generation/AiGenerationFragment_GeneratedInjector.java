/*
 * Declares the one method through which a dependency graph injects the members of an
 * AiGenerationFragment.
 */
package com.example.feature_edit_project.feature_ai_generation;

public interface AiGenerationFragment_GeneratedInjector {
  void injectAiGenerationFragment(AiGenerationFragment aiGenerationFragment);
}
