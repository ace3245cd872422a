/*
 * Builds a RateUsManager on the first attach, registers it with the activity lifecycle and
 * forwards showRateUs calls to it, one controller per activity.
 */
package com.renbetra.FashionDesignSketches

import androidx.fragment.app.FragmentActivity
import com.example.feature_rate_us.RateUsManager
import dagger.hilt.android.scopes.ActivityScoped
import javax.inject.Inject

@ActivityScoped
class RateUsController @Inject constructor(
    private val activity: FragmentActivity
) {

    private var rateUsManager: RateUsManager? = null

    fun attach(isNewSession: Boolean) {
        // Later attach calls do nothing, so the first isNewSession wins and the observer is added
        // only once.
        if (rateUsManager != null) return

        val manager = RateUsManager(activity, isNewSession)
        activity.lifecycle.addObserver(manager.lifecycleObserver)
        rateUsManager = manager
    }

    fun showRateUs() {
        // Does nothing before attach has run.
        rateUsManager?.showRateUs(true)
    }

}
