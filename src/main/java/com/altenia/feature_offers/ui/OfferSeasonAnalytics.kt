package com.altenia.feature_offers.ui

import com.altenia.feature_offers.domain.OfferSeason

/**
 * Event-name parameter value for offer analytics.
 */
fun OfferSeason.toAnalyticsEventName(): String = when (this) {
    // Must match the "Halloween" value that pushOpenParams reports for the Halloween push.
    OfferSeason.HALLOWEEN -> "Halloween"
    OfferSeason.DEFAULT -> "regular"
}

/**
 * `push_open` event parameters for the push that opened the offer: the Halloween push is
 * reported as an event push, any other as a promo push.
 */
fun pushOpenParams(pushId: String?): Map<String, String> =
    if (pushId == "Halloween") {
        mapOf(
            "type" to "event",
            "event_name" to "Halloween",
        )
    } else {
        mapOf(
            "type" to "promo",
            "event_name" to "regular",
        )
    }
