/*
 * One brush preview entry: two image paths, lock and selection flags, and a tint color.
 */
package com.example.feature_edit_project.feature_brushes.domain

data class BrushPreviewUi(
    val pathActive: String,
    val pathInactive: String,
    var isLockVisible: Boolean,
    var isBrushActive: Boolean,
    var color: Int,
)
