/*
 * Shows a splash screen, then sends the user either to the projects screen or to an offer screen.
 * Three seconds after the view is created, a coroutine checks an intent flag and then the purchase
 * state from SplashPresenter. Users without a purchase get an analytics event and
 * DefaultOfferActivity. Its result comes back through the registered contract, and only result
 * code 601 continues to projects. Every other path navigates right away.
 */
package com.example.feature_splash.presentation

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.altenia.feature_offers.domain.GetOfferSeasonUseCase
import com.altenia.feature_offers.ui.DefaultOfferActivity
import com.altenia.feature_offers.ui.toAnalyticsEventName
import com.example.feature_splash.R
import com.example.feature_splash.navigation.SplashNavigator
import com.brimetor.bridge.analytics.Analytics
import com.brimetor.bridge.R.string as bridgeRStrings
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SplashFragment : Hilt_SplashFragment(R.layout.splash_fragment) {

	@Inject
	lateinit var navigator: SplashNavigator

	@Inject
	lateinit var presenter: SplashPresenter

	@Inject
	lateinit var getOfferSeason: GetOfferSeasonUseCase

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The callback acts only on result 601, the same code passed to setResultCode below; any
		// other result code leaves the user on the splash screen.
		val activityResultContract = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
			when (it.resultCode) {
				601 -> {
					navigator.goToProjectsScreen()
				}
			}
		}
		// Read once from the hosting activity's intent; a missing extra counts as false, so the
		// offer check runs.
		val isAlreadyShowed = requireActivity().intent.getBooleanExtra("skip_start_offer", false)

        // Launched in the fragment's lifecycleScope, so leaving the fragment during the delay
        // cancels the navigation or offer that would follow.
        lifecycleScope.launch {
			delay(SHOW_OFFER_DELAY)
			if (isAlreadyShowed) {
				navigator.goToProjectsScreen()
				return@launch
			}
			val isAlreadySubbed = presenter.isSubbed()
			if (!isAlreadySubbed) {
				// Only a night-mask value of UI_MODE_NIGHT_YES yields "dark"; UI_MODE_NIGHT_NO and
				// an undefined mode both log "light".
				val screenMode = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
				var theme = "light"
				if(screenMode == Configuration.UI_MODE_NIGHT_YES) theme = "dark"
				Analytics.instance.logEvent("offerShow", mapOf(
						"source" to "start_offer",
						"theme_color" to theme,
						"event_name" to getOfferSeason().toAnalyticsEventName()
				))
				// Result code 601 here must match the branch in the result callback, or closing
				// the offer will not reach the projects screen.
				val activityIntent = DefaultOfferActivity.Builder(requireContext())
						.setResultCode(601)
						.setClosingType("text")
						.setMainTitle(resources.getString(bridgeRStrings.offer_title))
						.setSource("start_offer")
						.build()
				activityResultContract.launch(activityIntent)
			} else {
				navigator.goToProjectsScreen()
			}
        }
	}

	companion object {
		/**
		 * Milliseconds the splash stays up before any decision, here 3 seconds.
		 */
		private const val SHOW_OFFER_DELAY = 3000L
	}
}
