/*
 * Declares the hook through which a PalettesFragment receives its injected members.
 */
package com.example.feature_edit_project.feature_palettes.presentation;

public interface PalettesFragment_GeneratedInjector {
  void injectPalettesFragment(PalettesFragment palettesFragment);
}
