/*
 * Declares a single entry point that callers use to request the rate-us prompt.
 */
package com.renbetra.feature_rate_us.navigation

interface RateUsNavigator {

    fun showRateUs()
}
