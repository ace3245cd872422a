/*
 * Declares one method that injects dependencies into a given BrushesFragment.
 */
package com.renbetra.feature_edit_project.feature_brushes.presentation;

public interface BrushesFragment_GeneratedInjector {
  void injectBrushesFragment(BrushesFragment brushesFragment);
}
