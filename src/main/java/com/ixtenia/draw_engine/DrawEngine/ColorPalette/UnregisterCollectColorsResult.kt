/*
 * Disposable effect result that unregisters the stored listener from prefs when the effect leaves
 * composition or its keys change.
 */
package com.ixtenia.draw_engine.DrawEngine.ColorPalette

import android.content.SharedPreferences

import androidx.compose.runtime.DisposableEffectResult

internal class UnregisterCollectColorsResult(private val prefs: SharedPreferences?, private val listener: SharedPreferences.OnSharedPreferenceChangeListener) : DisposableEffectResult {
    override fun dispose() {
        unregisterCollectColorsFromPrefs(prefs!!, listener)
    }
}
