/*
 * Screen contract driven by ProjectsPresenter, covering list display, the selection toolbar, the
 * empty-state layout, the delete dialog, sharing, ads and input focus.
 */
package com.melledex.feature_projects.presentation.list

import android.net.Uri
import com.melledex.shared_domain.entity.ProjectUi

interface ProjectsView {
    fun hideActiveToolbar(): Unit?
    fun setListOfProjects(projects: MutableList<ProjectUi>)
    fun removeTextChangeListener()
    fun showLayoutEmptyContent(): Unit?
    fun hideLayoutEmptyContent(): Unit?
    fun showActiveToolbar(): Unit?
    fun showDeleteDialog(): Unit?
    fun hideDeleteDialog(): Unit?
    fun share(uri: Uri, name: String)
    fun initView()
    fun showAds(): Unit?
    fun hideAds(): Unit?
    fun clearFocusEditText()
}
