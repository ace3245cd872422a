/*
 * Declares where the edit-project screen can go next: to the contest, back, or to saving a look
 * with its URI and position.
 */
package com.melledex.feature_edit_project.navigation

import com.melledex.shared_domain.entity.LookTemporaryForDb

interface EditProjectNavigator {
    fun goToContest()
    fun goToBackFromEditProject()
    fun goToSaveProject(
        uri: String,
        projectPosition: Int,
        project: LookTemporaryForDb
    )
}
