/*
 * Thin pass-through to TutorialPreferences. Calling the setter with no argument marks the tutorial
 * as shown.
 */
package com.renbetra.feature_stories.data

class TutorialRepository(private val preferences: TutorialPreferences) {
    fun setTutorialHasAlreadyShown(tutorialHasAlreadyShown: Boolean = true) =
        preferences.setTutorialHasAlreadyShown(tutorialHasAlreadyShown)

    fun isTutorialHasAlreadyShown() = preferences.isTutorialHasAlreadyShown()
}
