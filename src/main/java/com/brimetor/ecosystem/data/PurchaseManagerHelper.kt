/*
 * Starts the store connection with four subscription ids and five in-app ids. Every purchase,
 * restore or status report is turned into one (purchased, trialActive) pair for the caller's
 * onStatus. Only subscription statuses count, and product list updates are ignored.
 */
package com.brimetor.ecosystem.data

import android.app.Activity
import com.brimetor.ecosystem.utils.EcosystemConstants
import com.obrinex.sadpurchase.PurchaseManager
import com.obrinex.sadpurchase.PurchaseManagerObserver
import com.obrinex.sadpurchase.structs.ProductRequest
import com.obrinex.sadpurchase.structs.PurchaseProduct
import com.obrinex.sadpurchase.structs.PurchaseStatus

/**
 * The app's products in the purchase module: asks the store for them and tells whether a
 * subscription is bought (and in its trial) each time the store's statuses come in.
 */
class PurchaseManagerHelper : PurchaseManagerCallback {
    /**
     * Replaced by each start(); the previous manager is no longer referenced here.
     */
    private var purchaseManager: PurchaseManager? = null

    fun start(activity: Activity, onStatus: (purchased: Boolean, trialActive: Boolean) -> Unit) {
        val observer = object : PurchaseManagerObserver {
            override fun updatePurchaseProduct(purchaseProducts: List<PurchaseProduct>) {}
            override fun purchaseDidComplete(purchaseStatus: PurchaseStatus) = report(listOf(purchaseStatus))
            override fun restoreDidComplete(purchaseStatuses: List<PurchaseStatus>) = report(purchaseStatuses)
            override fun updateStatusDidComplete(purchaseStatuses: List<PurchaseStatus>) = report(purchaseStatuses)

            // A purchased trial subscription plus an unpurchased one gives (true, true), and an
            // unpurchased one alone gives (false, false). A list holding only in-app products, or
            // an empty list, returns before onStatus is called, so the caller's stored state is
            // left as it was.
            private fun report(statuses: List<PurchaseStatus>) {
                val subscriptions = statuses.filter { it.purchaseProduct.type == EcosystemConstants.KEY_SUBSCRIPTION }
                if (subscriptions.isEmpty()) return
                val bought = subscriptions.filter { it.state == PurchaseStatus.State.PURCHASED }
                onStatus(bought.isNotEmpty(), bought.any { it.isTrialPeriod })
            }
        }
        // Subscriptions are requested with KEY_SUBSCRIPTION, the same type that report() filters
        // on, while in-apps use "inapp" and so never reach onStatus.
        purchaseManager = PurchaseManager(activity, observer).also { manager ->
            manager.setProductRequest(SUBSCRIPTIONS.map { ProductRequest(it, it, EcosystemConstants.KEY_SUBSCRIPTION) } +
                INAPPS.map { ProductRequest(it, it, "inapp") })
        }
    }

    override fun logEventAdsCrossCallback() = logEvent(EVENT_REMOVE_BY_CLICK_CROSS_ADS)

    override fun logEventShowBannerCallback() = logEvent(EcosystemConstants.EVENT_PRESENT_STANDARD_BANNER)

    private companion object {
        val SUBSCRIPTIONS = listOf(
            EcosystemConstants.MONTH_1_SUBSCRIPTION_WITH_TRIAL, EcosystemConstants.MONTH_1_SUBSCRIPTION_WITHOUT_TRIAL,
            EcosystemConstants.MONTH_6_SUBSCRIPTION_WITH_TRIAL, EcosystemConstants.MONTH_12_SUBSCRIPTION_WITHOUT_TRIAL)
        val INAPPS = listOf(EcosystemConstants.INAPP_1, EcosystemConstants.INAPP_2, EcosystemConstants.INAPP_3,
            EcosystemConstants.INAPP_4, EcosystemConstants.INAPP_5)
    }
}
