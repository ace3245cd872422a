/*
 * Decides what the settings screen shows and where its taps lead. It holds the view and navigator
 * only between onViewAttached and onViewDetached. Its coroutines run on the main thread under one
 * job, which onViewDetached cancels, so each instance serves one view lifetime. View and navigator
 * calls use safe calls and do nothing after detaching.
 */
package com.example.feature_settings.presentation

import android.net.Uri
import com.example.feature_settings.navigation.SettingsNavigator
import com.example.shared_utils.SubscriptionsInteractor
import com.brimetor.bridge.store.StoreInteractor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

private const val SITE_PATH = "https://studio.example"
private const val TIK_TOK_PATH = "https://vm.tiktok.com/EXAMPLE/"

class SettingsPresenter(private val storeInteractor: StoreInteractor) :
    CoroutineScope {

    private val job = Job()
    /**
     * The main dispatcher keeps the view calls in onViewStarted on the UI thread.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    private var view: SettingsView? = null
    private var navigator: SettingsNavigator? = null
    private var subInteractor: SubscriptionsInteractor? = null

    fun onViewAttached(
        view: SettingsView,
        navigator: SettingsNavigator,
        subInteractor: SubscriptionsInteractor
    ) {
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
            // A buyer gets hideAds and everyone else gets showAds. The view may be gone by the
            // time isPurchased returns, so it is reached through a safe call.
            if (storeInteractor.isPurchased()) {
                view?.hideAds()
            } else {
                view?.showAds()
            }
        }
    }

    fun onPremiumClicked() {
        // The string names the screen the premium request came from.
        subInteractor?.onPremium("settings")
    }

    fun onSiteClicked() = view?.openSiteByUri(Uri.parse(SITE_PATH))

    fun onTikTokClicked() = view?.openSiteByUri(Uri.parse(TIK_TOK_PATH))

    fun onPrivacyPolicyClicked() {
        view?.openSiteByUri(Uri.parse("https://company.example/privacy"))

    }

    fun onBackClicked() = navigator?.goToBackFromSettings()
}
