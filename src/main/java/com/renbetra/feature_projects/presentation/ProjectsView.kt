/*
 * Screen contract the projects presenter drives: toggling ads, the empty-state layout, toolbar
 * options, stories and the delete dialog, pushing the project list, releasing title editing, and
 * sharing a project by URI.
 */
package com.renbetra.feature_projects.presentation

import android.net.Uri

import com.renbetra.shared_domain.entity.ProjectPreviewUi

interface ProjectsView {

    fun showAds()

    fun hideAds()

    fun showLayoutEmptyContent()

    fun hideLayoutEmptyContent()

    fun setListOfProjects(projects: MutableList<ProjectPreviewUi>)

    fun clearFocusEditText()

    fun removeTextChangeListener()

    fun showToolbarOptions()

    fun hideToolbarOptions()

    fun enableStories()

    fun disableStories()

    fun showDeleteDialog(): Unit?

    fun hideDeleteDialog(): Unit?

    fun share(uri: Uri, name: String)
}
