/*
 * Shows the splash layout, waits three seconds, then sends subscribed users straight to the
 * projects screen. Everyone else gets the offer activity, and the fragment continues only when
 * that activity returns result code 601. The injected presenter answers the subscription check.
 * The host activity, cast to SplashNavigator, does all navigation.
 */
package com.renbetra.feature_splash.presentation

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.altenia.feature_offers.ui.DefaultOfferActivity
import com.brimetor.bridge.analytics.Analytics
import com.renbetra.feature_splash.R
import com.renbetra.feature_splash.navigation.SplashNavigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SplashFragment : Hilt_SplashFragment(R.layout.splash_fragment) {
    @Inject
    lateinit var presenter: SplashPresenter
    /**
     * Lazy, so the cast runs only at first navigation, after attachment. The host activity must
     * implement SplashNavigator or that cast throws ClassCastException.
     */
    private val navigator: SplashNavigator by lazy { requireActivity() as SplashNavigator }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The launcher is registered before the delayed coroutine below uses it. Any result code
        // other than 601 leaves the user on the splash screen.
        val launcher: ActivityResultLauncher<Intent> =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result ->
                if (result.resultCode == 601) {
                    navigator.goToProjectsScreen()
                }
            }

        // Runs in the fragment's lifecycle scope, so destroying the fragment before the 3000 ms
        // delay ends cancels both the check and the navigation.
        lifecycleScope.launch {
            delay(SHOW_OFFER_DELAY)
            if (presenter.isSubbed()) {
                navigator.goToProjectsScreen()
            } else {
                Analytics.instance.logEvent("offerShow")
                // Gives the offer the same 601 result code the launcher callback above checks for.
                val intent = DefaultOfferActivity.Builder(requireContext())
                    .setResultCode(601)
                    .setClosingType("text")
                    .setMainTitle(resources.getString(com.renbetra.feature_offers.R.string.offer_title))
                    .build()
                launcher.launch(intent)
            }
        }
    }
    companion object {
        private const val SHOW_OFFER_DELAY = 3000L
    }
}
