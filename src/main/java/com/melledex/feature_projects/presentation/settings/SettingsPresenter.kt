/*
 * Decides what the settings view shows: the premium views are hidden once a subscription is
 * purchased and shown otherwise, and a tap on the privacy policy either opens the link or shows a
 * message. onViewCreated must run first, because it makes the view set itself up.
 */
package com.melledex.feature_projects.presentation.settings

import android.content.res.Resources
import android.net.Uri
import com.obrinex.gdpr.GDPRManager
import com.brimetor.ecosystem.data.EcosystemRepository
import com.brimetor.ecosystem.data.logEvent
import com.melledex.feature_projects.R

class SettingsPresenter(
    private val view: SettingsView,
    private val ecosystemRepository: EcosystemRepository?
) {

    fun onViewCreated() {
        view.initView()
        // A null repository counts as not subscribed, so the premium views are shown.
        val isPremium = ecosystemRepository?.subscriptionPurchased ?: false
        toggleAdsVisibility(isPremium)
        logEvent("go_to_screen")
    }

    fun onClickPrivacyPolicy(resources: Resources) {
        val privacyUrl: String = GDPRManager().privacyUrl
        // An empty URL shows the no_internet_connection string instead of opening a link.
        if (privacyUrl.isEmpty()) {
            val noInternetMessage = resources.getString(R.string.no_internet_connection)
            view.showText(noInternetMessage)
        } else {
            val uri = Uri.parse(privacyUrl)
            view.openSiteByUri(uri)
        }
    }

    fun purchaseStatusChanged(productPurchased: Boolean) {
        toggleAdsVisibility(productPurchased)
    }

    private fun toggleAdsVisibility(productPurchased: Boolean) {
        if (productPurchased) {
            view.hideAds()
        } else {
            view.showAds()
        }
    }

    fun onClickPremium() {
        // With no repository, the offer place is skipped, but the event is still logged.
        ecosystemRepository?.setOfferPlace("settings")
        logEvent("PREMIUM")
    }
}
