/*
 * Defines the offer-screen decor presets and picks one by season and theme. LocalOfferDecor
 * supplies the chosen decor, and it falls back to the default light preset wherever no value is
 * provided.
 */
@file:JvmName("OfferDecorKt")

package com.altenia.feature_offers.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import com.altenia.feature_offers.domain.OfferSeason
import com.example.shared_resources.R
import com.altenia.feature_offers.R as OfferR

val DefaultLightOfferDecor = OfferDecor(
    firstFeatureImageRes = R.drawable.feature_1,
    titleRes = OfferR.string.offer_brand_title,
    titleAccentRes = OfferR.string.offer_brand_title_accent,
    titleAccentColor = Color(0xFF7B5CD6),
    subtitleRes = OfferR.string.offer_brand_subtitle,
)

/**
 * The dark default copies every light resource and changes only the accent color.
 */
val DefaultDarkOfferDecor = DefaultLightOfferDecor.copy(
    titleAccentColor = Color(0xFF9E7CE8),
)

/**
 * The Halloween preset sets no title accent and fills all three optional decoration slots.
 */
val HalloweenOfferDecor = OfferDecor(
    firstFeatureImageRes = R.drawable.feature_1_halloween,
    titleRes = OfferR.string.offer_halloween_title,
    titleAccentRes = null,
    titleAccentColor = Color(0xFFC62A1F),
    subtitleRes = OfferR.string.offer_halloween_subtitle,
    ornamentIconRes = R.drawable.ic_offer_pumpkin,
    cornerDecorRes = R.drawable.offer_halloween_web,
    headerDecorRes = R.drawable.offer_halloween_bat,
)

val LocalOfferDecor = staticCompositionLocalOf { DefaultLightOfferDecor }

/**
 * For HALLOWEEN, darkTheme is ignored, so (HALLOWEEN, true) and (HALLOWEEN, false) both return
 * HalloweenOfferDecor.
 */
fun offerDecorOf(season: OfferSeason, darkTheme: Boolean): OfferDecor = when (season) {
    OfferSeason.DEFAULT -> if (darkTheme) {
        DefaultDarkOfferDecor
    } else {
        DefaultLightOfferDecor
    }
    OfferSeason.HALLOWEEN -> HalloweenOfferDecor
}
