/*
 * In EcosystemRepository both methods are called together, purchased first.
 */
package com.brimetor.ecosystem.data

/**
 * The subscription's state, whenever it is known or changes.
 */
interface PurchasedCallback {
    fun subscriptionPurchased(isPurchased: Boolean)

    fun isTrialActive(isTrialActive: Boolean)
}
