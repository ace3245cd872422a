package com.altenia.feature_offers.ui.theme

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color

/**
 * Декор offer-экранов: ресурсы заголовка, картинок и акцентный цвет.
 */
data class OfferDecor(
    @DrawableRes val firstFeatureImageRes: Int,
    @StringRes val titleRes: Int,
    @StringRes val titleAccentRes: Int? = null,
    val titleAccentColor: Color,
    @StringRes val subtitleRes: Int,
    @DrawableRes val ornamentIconRes: Int? = null,
    @DrawableRes val cornerDecorRes: Int? = null,
    @DrawableRes val headerDecorRes: Int? = null
)
