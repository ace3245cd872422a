/*
 * Display state of one palette; the mapper leaves isChecked and isLockVisible false.
 */
package com.example.feature_edit_project.feature_palettes.domain

data class PaletteUi(
    val name: String,
    val isChecked: Boolean = false,
    val isLockVisible: Boolean = false,
    val colors: List<String>,
    val isNew: Boolean = false,
    val isFree: Boolean = false
)
