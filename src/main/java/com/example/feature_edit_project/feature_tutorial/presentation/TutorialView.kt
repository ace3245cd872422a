package com.example.feature_edit_project.feature_tutorial.presentation

/**
 * Callbacks TutorialPresenter uses to drive the ads, the animation and the closing of the tutorial
 * screen.
 */
interface TutorialView {

    fun showAds()
    fun hideAds()
    fun showAnimation()

    fun closeCurrentScreen()
}
