/*
 * Declares one method through which a PalettesFragment instance is handed over for member
 * injection.
 */
package com.renbetra.feature_edit_project.feature_palettes.presentation;

public interface PalettesFragment_GeneratedInjector {
  void injectPalettesFragment(PalettesFragment palettesFragment);
}
