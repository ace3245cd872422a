/*
 * Brush entry as parsed from the assets JSON list.
 */
package com.renbetra.feature_edit_project.feature_brushes.data

data class BrushDto(
    val path_active : String,
    val path_inactive : String
)
