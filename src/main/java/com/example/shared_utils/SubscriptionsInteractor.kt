/*
 * Callback contract with two actions, where onPremium also receives a place string.
 */
package com.example.shared_utils

interface SubscriptionsInteractor {
    fun onPremium(place: String)
    fun onContest()
}
