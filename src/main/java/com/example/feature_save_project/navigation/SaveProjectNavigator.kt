/*
 * Navigation actions the save-project screen can request: back, projects, contest.
 */
package com.example.feature_save_project.navigation

interface SaveProjectNavigator {
    fun goToBackFromSaveProject()
    fun goToProjects()
    fun goToContest()
}
