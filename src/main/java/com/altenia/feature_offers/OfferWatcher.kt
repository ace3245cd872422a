/*
 * Exposes read-write state for whether an offer is shown and when one last closed.
 */
package com.altenia.feature_offers

interface OfferWatcher {
    var isOfferShowing: Boolean
    var lastOfferClosedAt: Long
}
