/*
 * Saves and reads the tutorial flag in the injected SharedPreferences under the key KEY_TUTORIAL.
 */
package com.renbetra.feature_edit_project.shared_data

import android.content.SharedPreferences
import javax.inject.Inject

class Preferences @Inject constructor(
    private val sharedPreferences: SharedPreferences
) {
    fun setTutorialVisibility(visible: Boolean) {
        with(sharedPreferences.edit()) {
            putBoolean("KEY_TUTORIAL", visible)
            // apply writes the change to memory at once and saves it to disk in the background,
            // without reporting any failure.
            apply()
        }
    }

    fun isTutorialAlreadyShowing(): Boolean {
        // Returns false until the flag has been written once.
        return sharedPreferences.getBoolean("KEY_TUTORIAL", false)
    }
}
