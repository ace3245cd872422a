/*
 * Decides when the rate-us prompt appears and handles its buttons and star bar. Building the
 * presenter raises the stored session count. checkRateUs reads that count together with the
 * project count, and the star value kept by onRatingBarChanged decides in onClickRateNow between
 * the store page and a toast.
 */
package com.melledex.feature_rate_us.presentation

import android.content.Context
import com.brimetor.ecosystem.data.logEvent
import com.melledex.feature_rate_us.R
import com.melledex.feature_rate_us.data.RateUsRepository
import com.melledex.feature_rate_us.navigation.RateUsNavigator
import com.melledex.feature_rate_us.utils.PlayStoreLink
import com.melledex.shared_data.data.DataManager

class RateUsPresenter(
    private val navigator: RateUsNavigator,
    private val rateUsRepository: RateUsRepository
) {
    private var view : RateUsView? = null
    /**
     * Stays 5 unless the bar reports a change, so an untouched bar counts as five stars.
     */
    private var rateUsStarNumber = 5

    fun getView(): RateUsView? = view

    fun setView(view: RateUsView?) {
        this.view = view
    }

    init {
        rateUsStarNumber = 5
        // Each new presenter counts one more session.
        increaseSessionNumber()
    }

    private fun increaseSessionNumber() {
        val sessionNumber = rateUsRepository.getSessionNumber() + 1
        rateUsRepository.setSessionNumber(sessionNumber)
    }

    fun checkRateUs() {

        // only show if RateUs is not showing
        if (checkIsRateUsAlreadyShowing()) return

        // conditions
        val firstCondition = firstCondition()

        if (firstCondition) {

            // The flag is set before navigating, so later checks return early instead of reopening
            // the prompt.
            rateUsRepository.setRateUsShowing()
            navigator.showRateUs()

            // log
            logEvent("show_rate_us")
        }
    }

    private fun checkIsRateUsAlreadyShowing(): Boolean {
        return rateUsRepository.isRateUsAlreadyShowing()
    }

    private fun firstCondition(): Boolean {
        val sessionNumber = rateUsRepository.getSessionNumber()
        // Example: a count of two sessions with one project passes; one session fails whatever the
        // project count.
        return sessionNumber >= 2 && DataManager.getInstance().getProjectsNumber() >= 1
    }

    fun onClickMaybeLater() {
        navigator.hideRateUs()
    }

    fun onClickRateNow(context: Context) {
        navigator.hideRateUs()

        //log
        logEvent("Tap_stars", "number", rateUsStarNumber)

        if (rateUsStarNumber >= 4) PlayStoreLink().rateApp(
            context,
            context.packageName
        ) else {
            val text = context.resources.getString(R.string.rate_us_low_rate)
            // Skipped when no view is attached.
            view?.showToast(text)
        }
    }

    fun onRatingBarChanged(starNumber: Float) {
        // Truncates, so 3.5 becomes 3, which is below the store threshold of 4.
        rateUsStarNumber = starNumber.toInt()
    }


}
