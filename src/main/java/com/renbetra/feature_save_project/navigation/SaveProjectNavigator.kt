/*
 * Lists the exits the save-project screen asks its host activity to perform.
 */
package com.renbetra.feature_save_project.navigation

interface SaveProjectNavigator {
    fun goToBackFromSaveProject()
    fun goToProjects()
    fun goToContest()
}
