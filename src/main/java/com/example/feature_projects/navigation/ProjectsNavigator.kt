/*
 * Navigation actions the projects feature asks its host to perform; editing takes the project id.
 */
package com.example.feature_projects.navigation

interface ProjectsNavigator {

    fun goToEditProjectFromProjects(id: String)

    fun goToChooseScreen()

    fun goToSettings()

    fun goToTutorial()

    fun goToContest()
}
