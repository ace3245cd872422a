/*
 * Stores one flag in SharedPreferences under KEY_TUTORIAL_VISIBLE for whether the tutorial has
 * been shown. A key that was never written reads as false.
 */
package com.example.feature_stories.data

import android.content.SharedPreferences
import androidx.core.content.edit

private const val KEY_TUTORIAL_VISIBLE = "KEY_TUTORIAL_VISIBLE"

class TutorialPreferences(
    private val sharedPreferences: SharedPreferences
) {
	fun setTutorialHasAlreadyShown(isShown: Boolean) {
		// The edit block from androidx.core applies the change asynchronously unless commit is
		// requested.
		sharedPreferences.edit {
			putBoolean(KEY_TUTORIAL_VISIBLE, isShown)
		}
	}

	fun isTutorialHasAlreadyShown(): Boolean {
		return sharedPreferences.getBoolean(KEY_TUTORIAL_VISIBLE, false)
	}
}
