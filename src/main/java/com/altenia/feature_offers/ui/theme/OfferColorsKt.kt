/*
 * Defines the two OfferColors palettes for the offer screens and the composition local that
 * carries the active one. @file:JvmName lets Java reach these top-level values as static getters
 * on OfferColorsKt. A screen reads LocalOfferColors.current, and a CompositionLocalProvider can
 * supply another palette in place of the light default. Because the local is static, changing the
 * provided palette recomposes the whole subtree under the provider rather than only the places
 * that read it.
 */
@file:JvmName("OfferColorsKt")

package com.altenia.feature_offers.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import com.altenia.feature_offers.R

/**
 * Colours are ARGB literals. featureTitleBar is the only one whose alpha is 0x66 rather than FF,
 * so whatever is behind the title bar shows through it. The light and dark palettes use the same
 * badge leaf drawables and differ only in their background drawable, so the leaf artwork is
 * identical in both.
 */
val LightOfferColors = OfferColors(
    background = Color(0xFFF6F1EA),
    backgroundRes = R.drawable.offer_background_light,
    textPrimary = Color(0xFF1E1A24),
    textSecondary = Color(0xFF6B6472),
    headerOrnament = Color(0xFFB79A6A),
    ornament = Color(0xFFCFC6D8),
    featureTitleBar = Color(0x667B5CD6),
    imagePlaceholder = Color(0xFFE4DDD3),
    reviewCardBackground = Color(0xFFFFFFFF),
    reviewCardContent = Color(0xFF1E1A24),
    badgeLeafLeftRes = R.drawable.offer_badge_leaf_left,
    badgeLeafRightRes = R.drawable.offer_badge_leaf_right,
    panelBackground = Color(0xFFFFFFFF),
    cardBackground = Color(0xFFFFFFFF),
    cardBorderSelected = Color(0xFF7B5CD6),
    cardBorderUnselected = Color(0xFFB8B2BF),
    cardContentSelected = Color(0xFF1E1A24),
    cardContentUnselected = Color(0xFF8A8390),
    cardTrialContent = Color(0xFF2E7D32),
    ribbonBackground = Color(0xFF7B5CD6),
    onRibbon = Color(0xFFFFFFFF),
    ctaGradientStart = Color(0xFF9E7CE8),
    ctaGradientEnd = Color(0xFF5B3DB8),
    onCta = Color(0xFFFFFFFF),
)

/**
 * Light text on dark surfaces; the accent purple is lighter so it stays readable.
 */
val DarkOfferColors = OfferColors(
    background = Color(0xFF15121A),
    backgroundRes = R.drawable.offer_background_dark,
    textPrimary = Color(0xFFF3EEF8),
    textSecondary = Color(0xFFB3ABBC),
    headerOrnament = Color(0xFFCDB284),
    ornament = Color(0xFF4A4452),
    featureTitleBar = Color(0x669E7CE8),
    imagePlaceholder = Color(0xFF2C2733),
    reviewCardBackground = Color(0xFF241F2B),
    reviewCardContent = Color(0xFFF3EEF8),
    badgeLeafLeftRes = R.drawable.offer_badge_leaf_left,
    badgeLeafRightRes = R.drawable.offer_badge_leaf_right,
    panelBackground = Color(0xFF1F1A26),
    cardBackground = Color(0xFF1F1A26),
    cardBorderSelected = Color(0xFF9E7CE8),
    cardBorderUnselected = Color(0xFF5A5363),
    cardContentSelected = Color(0xFFF3EEF8),
    cardContentUnselected = Color(0xFF9A93A3),
    cardTrialContent = Color(0xFF81C784),
    ribbonBackground = Color(0xFF9E7CE8),
    onRibbon = Color(0xFF15121A),
    ctaGradientStart = Color(0xFFB197F0),
    ctaGradientEnd = Color(0xFF6A4BC8),
    onCta = Color(0xFFFFFFFF),
)

/**
 * Light colours apply unless a provider supplies others.
 */
val LocalOfferColors = staticCompositionLocalOf { LightOfferColors }
