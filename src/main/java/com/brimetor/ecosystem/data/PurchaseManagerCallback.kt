/*
 * PurchaseManagerHelper implements this interface, and EcosystemRepository passes that helper to
 * SAdManagerHelper.setCallback at construction.
 */
package com.brimetor.ecosystem.data

/**
 * What the ad side asks of the purchase side: log that the ad's cross was tapped (the user may
 * want to remove ads), and that a banner may be shown now.
 */
interface PurchaseManagerCallback {
    fun logEventAdsCrossCallback()

    fun logEventShowBannerCallback()
}
