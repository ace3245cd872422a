/*
 * Forwards reads and writes of tutorial visibility straight to Preferences, with no logic or
 * caching of its own.
 */
package com.renbetra.feature_edit_project.feature_tutorial.data

import com.renbetra.feature_edit_project.shared_data.Preferences

class TutorialRepository(private val preferences: Preferences) {

    fun setTutorialVisibility(visible : Boolean){
        preferences.setTutorialVisibility(visible)
    }

    fun isTutorialAlreadyShowing() : Boolean{
        return preferences.isTutorialAlreadyShowing()
    }

}
