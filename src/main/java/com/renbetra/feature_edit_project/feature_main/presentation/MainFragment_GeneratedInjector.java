/*
 * Declares one method that injects dependencies into a given MainFragment.
 */
package com.renbetra.feature_edit_project.feature_main.presentation;

public interface MainFragment_GeneratedInjector {
  void injectMainFragment(MainFragment mainFragment);
}
