/*
 * Backs two flags with SharedPreferences keys from EcosystemConstants. Both read false until
 * written, so a fresh install reports no subscription and no trial. The setters use apply(), which
 * updates memory at once and writes to disk in the background.
 */
package com.brimetor.ecosystem.data

import android.content.SharedPreferences
import com.brimetor.ecosystem.utils.EcosystemConstants

/**
 * The last known subscription state, kept between starts.
 */
class SharedPref(private val preferences: SharedPreferences) {
    var subscriptionPurchased: Boolean
        get() = preferences.getBoolean(EcosystemConstants.KEY_SUBSCRIPTION_PURCHASED, false)
        set(value) = preferences.edit().putBoolean(EcosystemConstants.KEY_SUBSCRIPTION_PURCHASED, value).apply()

    var trialActive: Boolean
        get() = preferences.getBoolean(EcosystemConstants.KEY_TRIAL_ACTIVE, false)
        set(value) = preferences.edit().putBoolean(EcosystemConstants.KEY_TRIAL_ACTIVE, value).apply()
}
