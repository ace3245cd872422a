/*
 * Converts a parsed brush entry into its display model.
 */
package com.renbetra.feature_edit_project.feature_brushes.data

import com.renbetra.feature_edit_project.feature_brushes.domain.BrushPreviewUi

/**
 * The new model always starts with isBrushActive false, and the caller sets the lock flag and
 * color.
 */
internal fun BrushDto.toBrushUi(isLockVisible: Boolean, color: Int) =
    BrushPreviewUi(
        pathActive = path_active,
        pathInactive = path_inactive,
        isLockVisible = isLockVisible,
        isBrushActive = false,
        color = color
    )
