/*
 * Color selection callback that ignores the color it receives and does nothing.
 */
package com.ixtenia.draw_engine.DrawEngine.ColorPalette

import androidx.compose.ui.graphics.Color

internal object EmptyColorSelectedCallback : (Color) -> Unit {
    override fun invoke(color: Color) {}
}
