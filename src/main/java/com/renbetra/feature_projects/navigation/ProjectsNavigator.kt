/*
 * Declares the moves the projects feature leaves to an implementer, including opening a project
 * for editing by id.
 */
package com.renbetra.feature_projects.navigation

interface ProjectsNavigator {
    fun goToContest()
    fun goToEditProjectFromProjects(id: String)
    fun goToSettings()
    fun goToChooseScreen()
}
