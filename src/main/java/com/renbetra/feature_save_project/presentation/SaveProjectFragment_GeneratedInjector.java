/*
 * Declares one method that injects dependencies into a given SaveProjectFragment.
 */
package com.renbetra.feature_save_project.presentation;

public interface SaveProjectFragment_GeneratedInjector {
  void injectSaveProjectFragment(SaveProjectFragment saveProjectFragment);
}
