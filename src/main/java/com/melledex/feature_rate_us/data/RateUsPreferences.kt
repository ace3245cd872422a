/*
 * Keeps the rate-us session count and a shown flag in SharedPreferences. Reads default to 0 and
 * false, and writes use apply(), which persists them asynchronously.
 */
package com.melledex.feature_rate_us.data

import android.content.SharedPreferences

class RateUsPreferences(private val sharedPreferences: SharedPreferences) {

    companion object {
        const val PREF_KEY_SESSION_NUMBER = "PREF_KEY_SESSION_NUMBER"
        const val PREF_KEY_RATE_US_SHOWING = "PREF_KEY_RATE_US_SHOWING"
    }

    fun getSessionNumber(): Int {
        return sharedPreferences.getInt(PREF_KEY_SESSION_NUMBER, 0)
    }

    fun setSessionNumber(sessionNumber: Int) {
        sharedPreferences.edit().apply {
            putInt(PREF_KEY_SESSION_NUMBER, sessionNumber)
            apply()
        }
    }

    fun isRateUsAlreadyShowing(): Boolean {
        return sharedPreferences.getBoolean(PREF_KEY_RATE_US_SHOWING, false)
    }

    /**
     * Only ever sets the flag to true; nothing here clears it.
     */
    fun setRateUsShowing() {
        sharedPreferences.edit().apply {
            putBoolean(PREF_KEY_RATE_US_SHOWING, true)
            apply()
        }
    }
}
