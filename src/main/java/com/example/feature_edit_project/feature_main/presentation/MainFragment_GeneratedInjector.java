/*
 * Declares the hook through which a MainFragment receives its injected members.
 */
package com.example.feature_edit_project.feature_main.presentation;

public interface MainFragment_GeneratedInjector {
  void injectMainFragment(MainFragment mainFragment);
}
