/*
 * Defines what the projects screen offers its caller: toolbar options, the project list with its
 * edit-field cleanup, sharing, the empty state, stories, a delete dialog and ads, mostly as
 * show/hide or enable/disable pairs.
 */
package com.example.feature_projects.presentation

import android.net.Uri
import com.example.shared_domain.entity.ProjectPreviewUi

interface ProjectsView {

    fun showToolbarOptions()
    fun hideToolbarOptions()

    fun setListOfProjects(projects: List<ProjectPreviewUi>)

    fun clearFocusEditText()
    fun removeTextChangeListener()

    fun share(uri: Uri, name: String)

    fun showLayoutEmptyContent()
    fun hideLayoutEmptyContent()

    fun enableStories()
    fun disableStories()

    fun showDeleteDialog(): Unit?
    fun hideDeleteDialog(): Unit?


    fun showAds()
    fun hideAds()
}
