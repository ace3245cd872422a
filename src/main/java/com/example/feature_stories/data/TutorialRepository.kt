/*
 * Forwards the tutorial flag to TutorialPreferences. A call with no argument marks the tutorial as
 * shown.
 */
package com.example.feature_stories.data

class TutorialRepository(
    private val preferences: TutorialPreferences
) {

    fun setTutorialHasAlreadyShown(isShown: Boolean = true) {
        preferences.setTutorialHasAlreadyShown(isShown)
    }

    fun isTutorialHasAlreadyShown(): Boolean {
        return preferences.isTutorialHasAlreadyShown()
    }
}
