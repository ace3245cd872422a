/*
 * Presenter callbacks, each invoked on the main thread: the palette list, chosen colors with
 * position, closing.
 */
package com.example.feature_edit_project.feature_palettes.presentation

import com.example.feature_edit_project.feature_palettes.domain.PaletteUi

interface PalettesView {
    fun setListOfPalettes(listOfPalettes: List<PaletteUi>)
    fun sendSelectedColors(listOfColors: List<String>, position: Int)
    fun closeCurrentScreen()
}
