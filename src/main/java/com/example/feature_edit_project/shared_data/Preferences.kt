/*
 * Stores one tutorial flag under "KEY_TUTORIAL" in the injected SharedPreferences; apply writes to
 * disk in the background.
 */
package com.example.feature_edit_project.shared_data

import android.content.SharedPreferences
import javax.inject.Inject

class Preferences @Inject constructor(private  val sharedPreferences: SharedPreferences){
    fun setTutorialVisibility(visible: Boolean) {
        val edit = sharedPreferences.edit()
        edit.putBoolean("KEY_TUTORIAL", visible)
        edit.apply()
    }

    fun isTutorialAlreadyShowing(): Boolean {
        // Reads false until setTutorialVisibility has written a value.
        return sharedPreferences.getBoolean("KEY_TUTORIAL", false)
    }
}
