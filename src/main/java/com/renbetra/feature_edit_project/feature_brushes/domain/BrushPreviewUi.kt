/*
 * Display state of one brush; the lock, active flag and color can change later.
 */
package com.renbetra.feature_edit_project.feature_brushes.domain

data class BrushPreviewUi(
    val pathActive: String,
    val pathInactive: String,
    var isLockVisible: Boolean,
    var isBrushActive: Boolean,
    var color: Int
)
