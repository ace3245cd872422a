/*
 * Lets the rate-us presenter open and close the rating screen.
 */
package com.melledex.feature_rate_us.navigation

interface RateUsNavigator {
    fun showRateUs()
    fun hideRateUs()
}
