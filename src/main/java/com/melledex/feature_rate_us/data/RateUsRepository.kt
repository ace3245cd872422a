/*
 * Passes each call straight through to RateUsPreferences and adds no caching or logic of its own,
 * so its defaults match the stored ones.
 */
package com.melledex.feature_rate_us.data

class RateUsRepository(private val preferences: RateUsPreferences) {

    fun getSessionNumber(): Int {
        return preferences.getSessionNumber()
    }

    fun setSessionNumber(sessionNumber: Int) {
        preferences.setSessionNumber(sessionNumber)
    }

    fun isRateUsAlreadyShowing(): Boolean {
        return preferences.isRateUsAlreadyShowing()
    }

    fun setRateUsShowing() {
        preferences.setRateUsShowing()
    }
}
