/*
 * Lets the save-project presenter move to contest, projects or back.
 */
package com.melledex.feature_save_project.navigation

interface SaveProjectNavigator {
    fun goToContest()
    fun goToProjects()
    fun goToBackFromSaveProject()
}
