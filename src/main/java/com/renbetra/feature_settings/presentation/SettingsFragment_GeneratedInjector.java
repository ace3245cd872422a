/*
 * Declares one method that injects dependencies into a given SettingsFragment.
 */
package com.renbetra.feature_settings.presentation;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
