/*
 * Pairs a product id with string resource ids for a card; the badge resource may be null.
 */
package com.altenia.feature_offers.ui.components

import androidx.annotation.StringRes

internal data class SubCardSpec(
    val productId: String,
    @param:StringRes val titleRes: Int,
    @param:StringRes val periodRes: Int,
    @param:StringRes val badgeRes: Int?
)
