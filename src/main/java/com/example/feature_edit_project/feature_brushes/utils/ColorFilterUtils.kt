/*
 * Mode limits tinting to the listed PorterDuff modes, here multiply only. setColorFilter assigns a
 * new PorterDuffColorFilter, which replaces any filter the drawable already had.
 */
package com.example.feature_edit_project.feature_brushes.utils

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

/**
 * The blend modes a slider track is tinted with.
 */
enum class Mode(val porterDuffMode: PorterDuff.Mode) {
    MULTIPLY(PorterDuff.Mode.MULTIPLY)
}

/**
 * Tints the drawable with [color] blended by [mode].
 */
fun Drawable.setColorFilter(@ColorInt color: Int, mode: Mode) {
    colorFilter = PorterDuffColorFilter(color, mode.porterDuffMode)
}
