package com.altenia.feature_offers.ui.theme

import androidx.compose.runtime.Composable

/** Acesso às CompositionLocals do tema de offers: OfferTheme.colors / dimens / decor. */
object OfferTheme {
    val colors: OfferColors @Composable get() = localOfferColors.current
    val dimens: OfferDimens @Composable get() = localOfferDimens.current
    val decor: OfferDecor @Composable get() = localOfferDecor.current
}
