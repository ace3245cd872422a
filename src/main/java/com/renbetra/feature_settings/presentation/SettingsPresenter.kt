/*
 * Holds the settings screen logic. It keeps the view, navigator and subscription handler set by
 * onViewAttached, and turns user actions into view calls, navigation or analytics events. As a
 * CoroutineScope on the main dispatcher, it runs the purchase check started by onViewStarted.
 * onViewDetached cancels that scope permanently, so each presenter serves a single attach–detach
 * cycle.
 */
package com.renbetra.feature_settings.presentation

import android.net.Uri

import com.brimetor.bridge.analytics.logEvent
import com.brimetor.bridge.store.StoreInteractor
import com.renbetra.feature_settings.navigation.SettingsNavigator
import com.renbetra.shared_utils.SubscriptionsInteractor

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

private const val SITE_PATH = "https://app-site.example"
private const val TIK_TOK_PATH = "https://vm.tiktok.com/ExampleId/"

class SettingsPresenter(private val storeInteractor: StoreInteractor) : CoroutineScope {

    private var view: SettingsView? = null
    private var navigator: SettingsNavigator? = null
    private var subInteractor: SubscriptionsInteractor? = null

    /**
     * This job is never recreated, so once it is cancelled, later launch calls in this scope do
     * not run their body.
     */
    private val job: CompletableJob = Job()
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    fun onViewAttached(view: SettingsView, navigator: SettingsNavigator, subInteractor: SubscriptionsInteractor) {
        this.view = view
        this.navigator = navigator
        this.subInteractor = subInteractor
    }

    fun onViewDetached() {
        job.cancel()
        view = null
        navigator = null
    }

    fun onViewStarted() {
        launch {
            // Purchased users have ads hidden; otherwise the ads and the premium button are shown.
            if (storeInteractor.isPurchased()) view?.hideAds()
            else view?.showAds()

            logEvent("go_to_screen")
            logEvent("Go_to_the_screen", "name", "settings")
        }
    }

    fun onPremiumClicked() {
        logEvent("PREMIUM_internal_offer")
        subInteractor?.onPremium()
    }

    /**
     * Does nothing when no view is attached.
     */
    fun onSiteClicked() = view?.let {
        val uri = Uri.parse(SITE_PATH)
        it.openSiteByUri(uri)
    }

    fun onTikTokClicked() = view?.let {
        val uri = Uri.parse(TIK_TOK_PATH)
        it.openSiteByUri(uri)
    }

    fun onPrivacyPolicyClicked() {
        view?.let {
            val uri = Uri.parse("https://company-site.example/privacy")
            it.openSiteByUri(uri)
        }
    }

    fun onBackClicked() = navigator?.goToBackFromSettings()
}
