package com.altenia.feature_offers.ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/**
 * Адаптивные размеры offer-flow для телефона и планшета.
 */
data class OfferDimens(
    /** Внешний safe padding вокруг контента. */
    val screenPadding: Dp,
    /** Максимальная ширина контентной колонки. */
    val contentMaxWidth: Dp,
    /** Признак планшетной раскладки. */
    val isTablet: Boolean,

    /* ---- Конкретные размеры секций ---- */
    val panelContentMaxWidth: Dp,
    val panelCornerRadius: Dp,
    val brandTitleSize: TextUnit,
    val brandSubtitleSize: TextUnit,
    val featureImageHeight: Dp,
    val reviewCardMinHeight: Dp,
    val subCardHeight: Dp,
    val ctaHeight: Dp,
    val ctaWidthFraction: Float,
    val sectionSpacing: Dp,
)
