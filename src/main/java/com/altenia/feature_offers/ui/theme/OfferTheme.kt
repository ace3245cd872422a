package com.altenia.feature_offers.ui.theme

import androidx.compose.runtime.Composable

/** Acesso às CompositionLocals do tema de offers: OfferTheme.colors / dimens / decor. */
object OfferTheme {
    val colors: OfferColors @Composable get() = LocalOfferColors.current
    val dimens: OfferDimens @Composable get() = LocalOfferDimens.current
    val decor: OfferDecor @Composable get() = LocalOfferDecor.current
}
