/*
 * Renders one palette grid cell as a gray-bordered color swatch sized between 19 and 24 dp. A tap
 * hands the cell's color to onColorSelected through SelectColorAction. A long press runs
 * RemoveColorFromPrefsAction, which removes the color from prefs only when it is not in
 * globalColors. Both click actions are wrapped in remember with their inputs as keys, so the same
 * action objects are reused across recompositions until one of those inputs changes.
 */
package com.ixtenia.draw_engine.DrawEngine.ColorPalette

import android.content.SharedPreferences

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal class GlobalColorItem
(
    private val items: List<Color>, private val globalColors: List<Color>, private val prefs: SharedPreferences?,
    private val onColorSelected: (Color) -> Unit) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) = with(scope) {
        // index must lie within items, since the color is read directly from the list by position.
        val color = items[index]
        Box(
            modifier = Modifier
                .sizeIn(
                    minWidth = 19.dp,
                    minHeight = 19.dp,
                    maxWidth = 24.dp,
                    maxHeight = 24.dp
                )
                .background(color)
                .combinedClickable(
                    // single click selects the color
                    onClick = remember(onColorSelected, color) { SelectColorAction(onColorSelected, color) },
                    // long click unsets the color /!\
                    onLongClick = remember(globalColors, color, prefs) {
                        // prefs may be null here; the action only asserts it non-null when the
                        // color is outside globalColors.
                        RemoveColorFromPrefsAction(
                            globalColors,
                            color,
                            prefs
                        )
                    }
                )
                .border(1.dp, Color.Gray)
        )
    }
}
