/*
 * Callbacks through which the presenter shows palettes, returns chosen colors with their position,
 * and closes the screen.
 */
package com.renbetra.feature_edit_project.feature_palettes.presentation

import com.renbetra.feature_edit_project.feature_palettes.domain.PaletteUi

interface PalettesView {

    fun setListOfPalettes(listOfPalettes: List<PaletteUi>)
    fun sendSelectedColors(listOfColors: List<String>, position: Int)
    fun closeCurrentScreen()

}
