package com.renbetra.feature_edit_project.feature_palettes.data

import com.renbetra.feature_edit_project.feature_palettes.domain.PaletteUi

/**
 * Palettes start unselected and not added; colors pass through unchanged.
 */
fun PaletteDto.toPaletteUi(): PaletteUi {
    return PaletteUi(
        name = name,
        isSelected = false,
        isAdded = false,
        colors = colors
    )
}
