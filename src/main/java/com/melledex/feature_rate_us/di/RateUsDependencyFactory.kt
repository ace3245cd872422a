package com.melledex.feature_rate_us.di

import android.app.Activity
import android.content.Context
import java.lang.ref.WeakReference
import com.melledex.feature_rate_us.data.RateUsPreferences
import com.melledex.feature_rate_us.data.RateUsRepository
import com.melledex.feature_rate_us.navigation.RateUsNavigator
import com.melledex.feature_rate_us.presentation.RateUsPresenter

/**
 * Process-wide holder: one presenter for the life of the process, whose navigator passes each
 * call on to the Activity passed in last.
 */
object RateUsDependencyFactory {

    private var rateUsPresenter: RateUsPresenter? = null
    private var currentNavigator: WeakReference<RateUsNavigator>? = null

    private val navigator = object : RateUsNavigator {
        override fun showRateUs() { currentNavigator?.get()?.showRateUs() }
        override fun hideRateUs() { currentNavigator?.get()?.hideRateUs() }
    }

    fun providePresenter(activity: Activity): RateUsPresenter? {

        // Throws ClassCastException if the activity does not implement RateUsNavigator.
        currentNavigator = WeakReference(activity as RateUsNavigator)
        // Later calls return the cached presenter, so a session is counted once.
        if (rateUsPresenter == null) {
            val sharedPreferences =
                activity.getSharedPreferences("rate_us_preferences", Context.MODE_PRIVATE)
            val preferences = RateUsPreferences(sharedPreferences)
            val repository = RateUsRepository(preferences)
            rateUsPresenter = RateUsPresenter(navigator, repository)
        }
        return rateUsPresenter
    }
}
