/*
 * A callback contract with two hooks that take no arguments and return nothing, for implementers
 * to supply.
 */
package com.renbetra.shared_utils

interface SubscriptionsInteractor {
    fun onPremium()
    fun onContest()
}
