package com.example.feature_edit_project.navigation

/**
 * Navigation targets for the edit-project feature, including saving a project identified by its
 * id.
 */
interface EditProjectNavigator {

    fun goToTutorial()
    fun goToContest()
    fun goToSaveProject(id: String)
    fun goToBackFromEditProject()
}
