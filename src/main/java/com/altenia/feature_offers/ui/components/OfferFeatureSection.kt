package com.altenia.feature_offers.ui.components

/**
 * A content section with an optional overline, a title,
 * a message and an optional image.
 *
 * @param overline optional short text shown with the title
 * @param title section heading
 * @param message body text of the section
 * @param imageRes optional drawable resource
 */
data class OfferFeatureSection(
    val overline: String? = null,
    val title: String,
    val message: String,
    val imageRes: Int? = null
)
