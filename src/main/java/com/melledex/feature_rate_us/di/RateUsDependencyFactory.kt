package com.melledex.feature_rate_us.di

import android.app.Activity
import android.content.Context
import com.melledex.feature_rate_us.data.RateUsPreferences
import com.melledex.feature_rate_us.data.RateUsRepository
import com.melledex.feature_rate_us.navigation.RateUsNavigator
import com.melledex.feature_rate_us.presentation.RateUsPresenter

/**
 * Process-wide holder: the first Activity passed in becomes the presenter's navigator for the life
 * of the process.
 */
object RateUsDependencyFactory {

    private var rateUsPresenter: RateUsPresenter? = null

    fun providePresenter(activity: Activity): RateUsPresenter? {

        // Later calls ignore their activity argument and return the cached presenter.
        if (rateUsPresenter == null) {
            // Throws ClassCastException if the first activity does not implement RateUsNavigator.
            val navigator = activity as RateUsNavigator
            val sharedPreferences =
                activity.getSharedPreferences("rate_us_preferences", Context.MODE_PRIVATE)
            val preferences = RateUsPreferences(sharedPreferences)
            val repository = RateUsRepository(preferences)
            rateUsPresenter = RateUsPresenter(navigator, repository)
        }
        return rateUsPresenter
    }
}
