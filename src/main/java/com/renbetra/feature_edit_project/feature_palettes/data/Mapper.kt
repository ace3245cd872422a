package com.renbetra.feature_edit_project.feature_palettes.data

import com.renbetra.feature_edit_project.feature_palettes.domain.PaletteUi

/**
 * Palettes start unchecked with the lock hidden; colors are copied into a mutable list.
 */
fun PaletteDto.toPaletteUi(): PaletteUi {
    return PaletteUi(
        name = name,
        isChecked = false,
        isLockVisible = false,
        colors = colors.toMutableList()
    )
}
