/*
 * Shows a grid of color swatches: a fixed palette of fifteen colors, then the colors saved in
 * shared preferences, then an add button. The prefs are opened once per context. A listener copies
 * the saved colors into Compose state, so each change to the prefs recomposes the grid. The
 * listener is registered again whenever the prefs instance changes. Fixed colors always come
 * first, so any index at or above the fixed count points to a saved color.
 */
package com.ixtenia.draw_engine.DrawEngine.ColorPalette

import android.content.Context

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

/**
 * The order of `all` sets the order of the swatches in the grid.
 */
private object GlobalColors {
    val Red = Color(0xFFD0021B)
    val Orange = Color(0xFFF5A623)
    val Yellow = Color(0xFFF8E71C)
    val Brown = Color(0xFF8B572A)
    val Green = Color(0xFF7ED321)
    val DarkGreen = Color(0xFF417505)
    val Violet = Color(0xFFBD10E0)
    val DarkViolet = Color(0xFF9013FE)
    val Blue = Color(0xFF4A90E2)
    val LightBlue = Color(0xFF50E3C2)
    val LightGreen = Color(0xFFB8E986)
    val Black = Color(0xFF000000)
    val DarkGray = Color(0xFF4A4A4A)
    val Gray = Color(0xFF9B9B9B)
    val White = Color(0xFFFFFFFF)

    val all = listOf(
        Red, Orange, Yellow, Brown, Green, DarkGreen, Violet, DarkViolet,
        Blue, LightBlue, LightGreen, Black, DarkGray, Gray, White
    )
}

/**
 * Swatch grid of the fixed colors followed by the colors the user saved in the prefs. A click
 * passes a swatch's color to [onSetColor], a long click removes a saved color, and the add button
 * saves [currentColor].
 */
@Composable
internal fun GlobalColors(
    modifier: Modifier = Modifier,
    currentColor: Color,
    onSetColor: (Color) -> Unit = EmptyColorSelectedCallback,
) {
    val context = LocalContext.current
    val prefs = remember(context) { context.getSharedPreferences(COLORS_PREFS_NAME, Context.MODE_PRIVATE) }
    // Starts empty, so until the listener delivers, the grid shows only the fixed colors.
    val savedColors = remember { mutableStateOf(emptyList<Color>()) }
    // Keyed on prefs, so a new prefs instance disposes of the old listener before a new one is
    // registered.
    DisposableEffect(prefs) {
        val listener = registerCollectColorsFromPrefs(prefs) { savedColors.value = it }
        UnregisterCollectColorsResult(prefs, listener)
    }
    // For example, with two saved colors there are 17 items, and indices 15 and 16 are the saved
    // ones.
    val items = GlobalColors.all + savedColors.value
    val itemContent = GlobalColorItem(items, GlobalColors.all, prefs, onSetColor)
    // Fits as many columns of at least 24dp as the width allows.
    LazyVerticalGrid(columns = GridCells.Adaptive(24.dp), modifier = modifier) {
        items(
            count = items.size,
            contentType = ItemContentTypeAt(NullItemKey, items),
        ) { index -> itemContent(this, index) }
        // A trailing cell after every swatch; a click saves the currentColor from the latest
        // composition.
        item {
            Box(modifier = Modifier.clickable { addToPrefs(prefs, currentColor) }) { addColorIcon() }
        }
    }
}
