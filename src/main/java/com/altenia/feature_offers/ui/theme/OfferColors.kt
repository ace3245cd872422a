package com.altenia.feature_offers.ui.theme

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

/**
 * Colours of the offer screens, with the background texture and the badge leaves drawn in them.
 */
data class OfferColors(
    val background: Color,
    @DrawableRes val backgroundRes: Int,
    val textPrimary: Color,
    val textSecondary: Color,
    val headerOrnament: Color,
    val ornament: Color,
    val featureTitleBar: Color,
    val imagePlaceholder: Color,
    val reviewCardBackground: Color,
    val reviewCardContent: Color,
    @DrawableRes val badgeLeafLeftRes: Int,
    @DrawableRes val badgeLeafRightRes: Int,
    val panelBackground: Color,
    val cardBackground: Color,
    val cardBorderSelected: Color,
    val cardBorderUnselected: Color,
    val cardContentSelected: Color,
    val cardContentUnselected: Color,
    val cardTrialContent: Color,
    val ribbonBackground: Color,
    val onRibbon: Color,
    val ctaGradientStart: Color,
    val ctaGradientEnd: Color,
    val onCta: Color,
)
