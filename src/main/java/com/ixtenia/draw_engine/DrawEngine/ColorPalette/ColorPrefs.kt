/*
 * Keeps the palette colors the user added in SharedPreferences and reads them back as Compose
 * colors. Adding and removing each read the whole list, change it, and write it back with apply.
 * Registered listeners are called with a fresh read after every write to the key.
 */
package com.ixtenia.draw_engine.DrawEngine.ColorPalette

import android.content.SharedPreferences

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/**
 * Name of the prefs file and key that hold the colors the user added to the palette, as ARGB
 * values joined by commas in the order they were added.
 */
internal const val COLORS_PREFS_NAME = "color_palette"
private const val COLORS_KEY = "colors"

/**
 * Pieces that do not parse are dropped, so "-1,abc,255" gives two colors, Color(-1) and
 * Color(255).
 */
internal fun readColorsFromPrefs(prefs: SharedPreferences): List<Color> =
    prefs.getString(COLORS_KEY, "").orEmpty()
        .split(",")
        .mapNotNull { it.toIntOrNull() }
        .map { Color(it) }

private fun writeColorsToPrefs(prefs: SharedPreferences, colors: List<Color>) {
    // toArgb returns a signed Int, so opaque colors are stored as negative numbers, and
    // toIntOrNull reads them back.
    prefs.edit().putString(COLORS_KEY, colors.joinToString(",") { it.toArgb().toString() }).apply()
}

/**
 * A color already in the prefs is not added twice.
 */
internal fun addToPrefs(prefs: SharedPreferences, color: Color) {
    val colors = readColorsFromPrefs(prefs)
    // Colors are matched by equality, so the same ARGB value is found, and a new color is appended
    // at the end.
    if (!colors.contains(color)) writeColorsToPrefs(prefs, colors + color)
}

internal fun removeFromPrefs(prefs: SharedPreferences, color: Color) {
    // List minus removes only the first match; that is every copy as long as addToPrefs is the
    // only writer, since it never adds duplicates.
    writeColorsToPrefs(prefs, readColorsFromPrefs(prefs) - color)
}

/**
 * Hands the saved colors to [onColors] now and after every change; the returned listener must be
 * passed to [unregisterCollectColorsFromPrefs] when no longer needed.
 */
internal fun registerCollectColorsFromPrefs(
    prefs: SharedPreferences,
    onColors: (List<Color>) -> Unit
): SharedPreferences.OnSharedPreferenceChangeListener {
    // Called for every key in the file; any key other than COLORS_KEY is ignored.
    val listener = SharedPreferences.OnSharedPreferenceChangeListener { changed, key ->
        if (key == COLORS_KEY) onColors(readColorsFromPrefs(changed))
    }
    // SharedPreferences holds listeners weakly, so the caller must keep the returned listener or
    // the callbacks may stop.
    prefs.registerOnSharedPreferenceChangeListener(listener)
    // Registration comes before this first read, so a write that lands in between is still
    // delivered.
    onColors(readColorsFromPrefs(prefs))
    return listener
}

internal fun unregisterCollectColorsFromPrefs(
    prefs: SharedPreferences,
    listener: SharedPreferences.OnSharedPreferenceChangeListener
) {
    prefs.unregisterOnSharedPreferenceChangeListener(listener)
}
