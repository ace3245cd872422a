@file:JvmName("OfferThemeKt")

package com.altenia.feature_offers.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.altenia.feature_offers.domain.OfferSeason

/**
 * Root composable de offers. Fornece as CompositionLocals de cores, dimensões
 * e decor lidas via OfferTheme.colors / .dimens / .decor.
 *
 * @param isTablet     usa as dimensões de tablet em vez das de telefone.
 * @param season       estação usada para montar o decor.
 * @param darkTheme    escolhe as cores escuras ou claras; por padrão segue o sistema.
 */
@Composable
fun OfferTheme(
    isTablet: Boolean = false,
    season: OfferSeason = OfferSeason.DEFAULT,
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    // Colors, dimensions and decor are provided together, so any composable under this root reads
    // a consistent set. The decor also depends on darkTheme, so a theme switch changes colors and
    // decor at once.
    CompositionLocalProvider(
        LocalOfferColors provides if (darkTheme) DarkOfferColors else LightOfferColors,
        LocalOfferDimens provides if (isTablet) TabletOfferDimens else PhoneOfferDimens,
        LocalOfferDecor provides offerDecorOf(season, darkTheme),
        content = content,
    )
}
