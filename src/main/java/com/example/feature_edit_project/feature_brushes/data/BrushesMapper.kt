/*
 * Turns a parsed brush entry into its preview model, always starting inactive, with the given lock
 * flag and color.
 */
package com.example.feature_edit_project.feature_brushes.data

import com.example.feature_edit_project.feature_brushes.domain.BrushPreviewUi

internal fun BrushDto.toBrushUi(isLockVisible: Boolean, color: Int) = BrushPreviewUi(
  path_active,
  path_inactive,
  isLockVisible,
  isBrushActive = false,
  color = color
)
