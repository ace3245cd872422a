/*
 * Presenter for the tab host. It hands SharedPreferences to DataManager when it is built, starts
 * on the projects tab, and limits new projects for users without a subscription. It listens for
 * purchase changes from the ecosystem repository and pushes them to the banner and the child tabs
 * through MainView.
 */
package com.melledex.feature_projects.presentation.main

import android.content.SharedPreferences
import android.widget.LinearLayout
import androidx.navigation.NavController
import com.brimetor.ecosystem.data.EcosystemRepository
import com.brimetor.ecosystem.data.PurchasedCallback
import com.brimetor.ecosystem.data.logEvent
import com.melledex.feature_projects.R
import com.melledex.feature_projects.navigation.ProjectsNavigator
import com.melledex.shared_data.data.DataManager

class MainPresenter(
    private val appNavigator: ProjectsNavigator,
    private val view: MainView,
    private val projectNavController: NavController,
    sharedPreferences: SharedPreferences,
    private val ecosystemRepository: EcosystemRepository?
) {

    /**
     * Runs at construction, so DataManager has the preferences before onViewCreated or any click
     * handler reaches it.
     */
    init {
        DataManager.getInstance().setSharedPreferences(sharedPreferences)
    }

    companion object {
        const val NUMBER_OF_FREE_PROJECTS = 1
    }

    fun onViewCreated() {
        view.initView()
        initEcosystem()
        onClickProjects()
    }

    fun onClickStartProject() {
        // With 0 saved projects, anyone can create one. At 1 or more, only a subscriber reaches
        // the choose screen, and anyone else gets the offer place "projects_limit". A null
        // repository counts as not subscribed.
        if (DataManager.getInstance().getProjectsNumber() >= NUMBER_OF_FREE_PROJECTS) {
            if (ecosystemRepository!=null && ecosystemRepository.subscriptionPurchased) {
                appNavigator.goToChooseScreen()
            } else {
                ecosystemRepository?.setOfferPlace("projects_limit")
                logEvent("PREMIUM")
            }
        } else {
            appNavigator.goToChooseScreen()
        }
    }

    /**
     * Both tab destinations are popped inclusively before navigating, so the back stack never
     * holds more than one tab screen.
     */
    fun onClickProjects() {
        projectNavController.popBackStack(R.id.projectsFragment, true)
        projectNavController.popBackStack(R.id.settingsFragment, true)
        projectNavController.navigate(R.id.projectsFragment)
        view.makeProjectsActive()
        view.makeSettingsInactive()
        logEvent("Go_to_the_screen", "name", "main")
    }

    fun onClickSettings() {
        projectNavController.popBackStack(R.id.projectsFragment, true)
        projectNavController.popBackStack(R.id.settingsFragment, true)
        projectNavController.navigate(R.id.settingsFragment)
        view.makeProjectsInactive()
        view.makeSettingsActive()
        logEvent("Go_to_the_screen", "name", "settings")
    }

    /**
     * Changes trigger the callback, and the current flag is also applied at once so the banner is
     * right before any callback arrives. The banner shows only when there is no subscription.
     */
    private fun initEcosystem() {
        ecosystemRepository?.registerPurchaseListener(object : PurchasedCallback {
            override fun isTrialActive(isTrialActive: Boolean) {
            }

            override fun subscriptionPurchased(isPurchased: Boolean) {
                view.toggleVisibilityBannerContainer(!isPurchased)
                view.sendToChildFragment(isPurchased)
            }
        })

        val isPurchased = ecosystemRepository?.subscriptionPurchased ?: false
        view.toggleVisibilityBannerContainer(!isPurchased)
    }

    fun containerForBannerReady(containerForBanner: LinearLayout?): Unit? =
        ecosystemRepository?.setViewContainerForBanner(containerForBanner)
}
