package com.example.feature_rate_us.navigation

/**
 * Interface for navigating Rate Us features.
 */
interface RateUsNavigator {

    /**
     * Shows the Rate Us screen.
     */
    fun showRateUs()
}
