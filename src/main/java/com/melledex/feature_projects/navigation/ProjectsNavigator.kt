/*
 * Navigation actions that the projects screens ask their hosting Activity to perform.
 */
package com.melledex.feature_projects.navigation

interface ProjectsNavigator {
    fun goToEditProjectFromProjects(position: Int)
    fun goToChooseScreen()
    fun goToContest()
}
