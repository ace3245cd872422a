/*
 * Lets the rate-us presenter show short text messages to the user.
 */
package com.melledex.feature_rate_us.presentation

interface RateUsView {
    fun showToast(text: String)
}
