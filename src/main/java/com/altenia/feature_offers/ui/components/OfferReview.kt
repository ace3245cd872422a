package com.altenia.feature_offers.ui.components

/**
 * A single review.
 *
 * @param author reviewer name
 * @param text review body
 * @param rating number of stars, 5 by default
 */
data class OfferReview(
    val author: String,
    val text: String,
    val rating: Int = 5
)
