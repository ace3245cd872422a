/*
 * No-argument action that hands its fixed color to onColorSelected when invoked.
 */
package com.ixtenia.draw_engine.DrawEngine.ColorPalette

import androidx.compose.ui.graphics.Color

internal class SelectColorAction(val onColorSelected: (Color) -> Unit, val color: Color) : () -> Unit {
    override fun invoke() {
        onColorSelected(color)
    }
}
