/*
 * Records whether the "what's new" notice has been shown, in its own private preferences file
 * opened from the application context. isAlreadyShown is false until setAlreadyShown writes true,
 * and nothing here resets it. apply updates memory at once and writes to disk later.
 */
package com.example.feature_projects.data

import android.content.Context
import android.content.Context.MODE_PRIVATE
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class WhatsNewPreferences @Inject constructor(@ApplicationContext context: Context) {

    private val sharedPreferences = context.getSharedPreferences(PREFS_NAME, MODE_PRIVATE)

    fun isAlreadyShown(): Boolean {
        return sharedPreferences.getBoolean(KEY_AUTUMN_SHOWN, false)
    }

    fun setAlreadyShown() {
        val edit = sharedPreferences.edit()
        edit.putBoolean(KEY_AUTUMN_SHOWN, true)
        edit.apply()
    }
}

private const val KEY_AUTUMN_SHOWN = "KEY_AUTUMN_SHOWN"
private const val PREFS_NAME = "Whats new preferences"
