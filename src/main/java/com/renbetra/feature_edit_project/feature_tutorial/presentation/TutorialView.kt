/*
 * Display commands the presenter sends to the tutorial screen.
 */
package com.renbetra.feature_edit_project.feature_tutorial.presentation

interface TutorialView {
    fun showAds()
    fun hideAds()
    fun showAnimation()
    fun closeCurrentScreen()
}
