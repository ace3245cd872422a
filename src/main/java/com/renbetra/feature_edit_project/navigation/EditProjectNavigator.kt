/*
 * Declares the moves out of project editing that an implementer must carry out, including saving
 * by id.
 */
package com.renbetra.feature_edit_project.navigation

interface EditProjectNavigator {
    fun goToBackFromEditProject()
    fun goToSaveProject(id: String)
    fun goToContest()
}
