/*
 * Opens the offer screen. Each entry point first logs an "offerShow" event with the place, the
 * current light or dark theme and the season's event name. It then starts DefaultOfferActivity
 * with a cross close button and a matching title. onPremium uses the caller's place, while
 * onContest fixes the place to "contest" and uses a contest title. The context must be able to
 * start activities, and the module supplies the hosting activity.
 */
package com.renbetra.FashionDesignSketches

import android.content.Context
import android.content.res.Configuration

import com.altenia.feature_offers.domain.GetOfferSeasonUseCase
import com.altenia.feature_offers.ui.DefaultOfferActivity
import com.altenia.feature_offers.ui.toAnalyticsEventName
import com.example.shared_utils.SubscriptionsInteractor
import com.brimetor.bridge.analytics.Analytics
import com.altenia.feature_offers.R as OffersR
import com.brimetor.bridge.R as BridgeR

/**
 * Реализация интерфейса [SubscriptionsInteractor]: логирует показ оффера и открывает экран оффера.
 */
class SubscriptionInteractorImpl(
    private val context: Context,
    private val getOfferSeason: GetOfferSeasonUseCase,
) : SubscriptionsInteractor {

    /**
     * The theme is read on each access, so it follows theme changes. Masking uiMode keeps only the
     * night bits, and any value other than night, including undefined, gives "light".
     */
    private val themeColor: String
        get() = when (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> "dark"
            else -> "light"
        }

    override fun onPremium(place: String) {
        Analytics.getInstance().logEvent(
            "offerShow",
            mapOf(
                "source" to "offer",
                "place" to place,
                "theme_color" to themeColor,
                "event_name" to getOfferSeason().toAnalyticsEventName(),
            ),
        )
        // The event is logged before the launch, so it is recorded even if startActivity throws.
        context.startActivity(
            DefaultOfferActivity.Builder(context)
                .setClosingType("cross")
                .setMainTitle(context.resources.getString(BridgeR.string.offer_title))
                .setPlace(place)
                .setSource("offer")
                .build(),
        )
    }

    /**
     * This follows the same flow as onPremium, but the place is fixed to "contest" in both the
     * event and the screen.
     */
    override fun onContest() {
        Analytics.getInstance().logEvent(
            "offerShow",
            mapOf(
                "source" to "offer",
                "place" to "contest",
                "theme_color" to themeColor,
                "event_name" to getOfferSeason().toAnalyticsEventName(),
            ),
        )
        context.startActivity(
            DefaultOfferActivity.Builder(context)
                .setClosingType("cross")
                .setMainTitle(context.resources.getString(OffersR.string.offer_contest_title))
                .setPlace("contest")
                .setSource("offer")
                .build(),
        )
    }
}
