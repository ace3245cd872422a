/*
 * Joins the purchase and ad helpers. Construction links the ad manager's callback to the purchase
 * helper. startPurchases saves each store report to SharedPref and then notifies listeners, and
 * registerPurchaseListener replays the saved state to a newly added listener. The remaining
 * members forward straight to SAdManagerHelper.
 */
package com.brimetor.ecosystem.data

import android.app.Activity
import android.widget.LinearLayout
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's one door to the ad and purchase SDK: the subscription state (kept in SharedPref and
 * told to every registered listener), the ad callbacks and the banner container.
 */
class EcosystemRepository(
    private val sharedPref: SharedPref,
    private val purchaseManagerHelper: PurchaseManagerHelper,
    private val sAdManagerHelper: SAdManagerHelper
) {
    /**
     * Copy-on-write, so the notify loop walks a snapshot and a listener added during a report does
     * not disturb it. Duplicates are allowed, and a listener registered twice is notified twice.
     */
    private val purchaseListeners = CopyOnWriteArrayList<PurchasedCallback>()

    init {
        sAdManagerHelper.setCallback(purchaseManagerHelper)
    }

    val subscriptionPurchased: Boolean
        get() = sharedPref.subscriptionPurchased

    val isTrialActive: Boolean
        get() = sharedPref.trialActive

    var offerPlace: String
        get() = sAdManagerHelper.valueOfferPlace
        set(value) {
            sAdManagerHelper.valueOfferPlace = value
        }

    /** Connects to the store; the statuses it reports are stored and told to the listeners. */
    fun startPurchases(activity: Activity) {
        purchaseManagerHelper.start(activity) { purchased, trialActive ->
            sharedPref.subscriptionPurchased = purchased
            sharedPref.trialActive = trialActive
            // The values are stored first, so a listener that reads this repository's properties
            // during the callback sees the new values.
            for (listener in purchaseListeners) {
                listener.subscriptionPurchased(purchased)
                listener.isTrialActive(trialActive)
            }
        }
    }

    /** The listener is told the stored state at once, then every change. */
    fun registerPurchaseListener(listener: PurchasedCallback) {
        purchaseListeners += listener
        // Before any store report, the replay is false and false, which are the preference
        // defaults.
        listener.subscriptionPurchased(sharedPref.subscriptionPurchased)
        listener.isTrialActive(sharedPref.trialActive)
    }

    fun setAdsCallback(adsCallback: AdsCallback) = sAdManagerHelper.setAdsCallback(adsCallback)

    fun setViewContainerForBanner(container: LinearLayout?) = sAdManagerHelper.setViewContainerForBanner(container)
}
