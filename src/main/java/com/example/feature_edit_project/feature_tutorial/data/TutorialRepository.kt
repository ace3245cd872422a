/*
 * Stores and reads the tutorial's visibility flag by passing each call straight through to the
 * shared Preferences store.
 */
package com.example.feature_edit_project.feature_tutorial.data

import com.example.feature_edit_project.shared_data.Preferences

class TutorialRepository(
    private val preferences: Preferences,
) {

    fun setTutorialVisibility(visible: Boolean) {
        preferences.setTutorialVisibility(visible)
    }

    fun isTutorialAlreadyShowing() = preferences.isTutorialAlreadyShowing()
}
