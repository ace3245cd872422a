package com.ixtenia.draw_engine.DrawEngine.ColorPalette

import android.content.SharedPreferences

import androidx.compose.ui.graphics.Color

/**
 * Long click handler that removes a color from the prefs unless it belongs to the global list.
 */
internal class RemoveColorFromPrefsAction(val globalColors: List<Color>, val color: Color, val prefs: SharedPreferences?) : () -> Unit {
    override fun invoke() {
        // Colors from the global list are never removed from the prefs
        if (!globalColors.contains(color)) {
            // Prefs must be non-null whenever a non-global color is removed.
            removeFromPrefs(
                prefs!!, color
            )
        }
    }
}
