/*
 * Contract that MainFragment implements for MainPresenter: tab highlighting, banner visibility and
 * passing purchase status on to child tabs.
 */
package com.melledex.feature_projects.presentation.main

interface MainView {

    fun initView()

    fun makeProjectsActive()
    fun makeProjectsInactive()
    fun makeSettingsActive()
    fun makeSettingsInactive()

    fun toggleVisibilityBannerContainer(isVisible: Boolean): Unit?

    fun sendToChildFragment(isPurchased: Boolean)
}
