/*
 * Holds the fixed phone and tablet size presets for the offer flow. LocalOfferDimens falls back to
 * the phone preset wherever no value is provided.
 */
@file:JvmName("OfferDimensKt")

package com.altenia.feature_offers.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

val PhoneOfferDimens = OfferDimens(
    screenPadding = 16.dp,
    contentMaxWidth = 500.dp,
    isTablet = false,
    panelContentMaxWidth = 500.dp,
    panelCornerRadius = 24.dp,
    brandTitleSize = 32.sp,
    brandSubtitleSize = 28.sp,
    featureImageHeight = 164.dp,
    reviewCardMinHeight = 150.dp,
    subCardHeight = 118.dp,
    ctaHeight = 52.dp,
    ctaWidthFraction = 1f,
    sectionSpacing = 20.dp,
)

/**
 * On tablet the content column is narrower than on phone (440 dp against 500 dp), while the title
 * text, images and cards get larger. The CTA width fraction drops from 1f to 0.80f.
 */
val TabletOfferDimens = OfferDimens(
    screenPadding = 24.dp,
    contentMaxWidth = 440.dp,
    isTablet = true,
    panelContentMaxWidth = 440.dp,
    panelCornerRadius = 28.dp,
    brandTitleSize = 40.sp,
    brandSubtitleSize = 28.sp,
    featureImageHeight = 220.dp,
    reviewCardMinHeight = 170.dp,
    subCardHeight = 132.dp,
    ctaHeight = 56.dp,
    ctaWidthFraction = 0.80f,
    sectionSpacing = 24.dp,
)

val LocalOfferDimens = staticCompositionLocalOf { PhoneOfferDimens }
