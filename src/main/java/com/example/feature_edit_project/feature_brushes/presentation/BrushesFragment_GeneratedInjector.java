/*
 * Declares the one method through which a dependency graph injects the members of a
 * BrushesFragment.
 */
package com.example.feature_edit_project.feature_brushes.presentation;

public interface BrushesFragment_GeneratedInjector {
  void injectBrushesFragment(BrushesFragment brushesFragment);
}
