/*
 * Rendering contract that ContestPresenter calls: the project list, the empty-state layout, toasts
 * and the action button label.
 */
package com.example.feature_contest.presentation

import com.melledex.shared_domain.entity.ProjectUi

interface ContestView {
    fun init()
    fun setListOfProjects(listOfProjects: List<ProjectUi>)
    fun showEmptyLayout(): Unit?
    fun hideEmptyLayout(): Unit?
    fun showToast(text: String)
    fun setTextToActionButton(text: String)
}
