/*
 * Display data for one palette row: its name, check and lock flags, and color strings.
 */
package com.renbetra.feature_edit_project.feature_palettes.domain

data class PaletteUi(
    val name: String,
    val isChecked: Boolean,
    val isLockVisible: Boolean,
    val colors: MutableList<String>
)
