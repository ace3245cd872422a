/*
 * A palette's name and its colors as strings, as parsed from JSON.
 */
package com.renbetra.feature_edit_project.feature_palettes.data

data class PaletteDto(
    val name: String,
    val colors: List<String>,
)
