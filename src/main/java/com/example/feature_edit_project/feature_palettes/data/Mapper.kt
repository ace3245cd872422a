/*
 * Copies a parsed palette's four fields into the display model.
 */
package com.example.feature_edit_project.feature_palettes.data

import com.example.feature_edit_project.feature_palettes.domain.PaletteUi

fun PaletteDto.toPaletteUi() = PaletteUi(name = name, colors = colors, isNew = isNew, isFree = isFree)
