/*
 * Persists a single boolean recording whether the stories tutorial has been shown, in the
 * SharedPreferences it is given.
 */
package com.renbetra.feature_stories.data

import android.content.SharedPreferences

private const val KEY_TUTORIAL_VISIBLE = "KEY_TUTORIAL_VISIBLE"

class TutorialPreferences(private val sharedPreferences: SharedPreferences) {
    fun setTutorialHasAlreadyShown(tutorialHasAlreadyShown: Boolean) {
        val editor = sharedPreferences.edit()
        editor.putBoolean(KEY_TUTORIAL_VISIBLE, tutorialHasAlreadyShown)
        // apply writes to disk asynchronously, but later reads through the same preferences see
        // the new value at once.
        editor.apply()
    }

    fun isTutorialHasAlreadyShown() : Boolean {
        // Defaults to false, so an empty preferences file reports the tutorial as not yet shown.
        return sharedPreferences.getBoolean(KEY_TUTORIAL_VISIBLE, false)
    }
}
