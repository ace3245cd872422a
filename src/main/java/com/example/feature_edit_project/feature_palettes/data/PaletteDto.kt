/*
 * Holds one palette as parsed from a JSON asset file.
 */
package com.example.feature_edit_project.feature_palettes.data

data class PaletteDto(
    val name: String,
    val colors: List<String>,
    val isNew: Boolean = false,
    val isFree: Boolean = false
)
