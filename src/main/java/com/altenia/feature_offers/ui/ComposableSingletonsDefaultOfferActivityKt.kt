/*
 * Keeps five composable lambdas, each drawing OfferScreen with default OfferParams, an empty
 * subscription list, no trial and no selected product. The five bodies are identical, so each one
 * renders the same starting screen. Each remember call keeps its state object across
 * recompositions of the lambda that calls it. The fields are internal vars, so code in the same
 * module can replace them.
 */
package com.altenia.feature_offers.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.altenia.feature_offers.OfferParams

object ComposableSingletonsDefaultOfferActivityKt {

    /**
     * Each state starts as empty, false or null. Wrapping these values in mutableStateOf means
     * that later writes to them recompose whatever reads them.
     */
    internal var lambda_2120923195: @Composable () -> Unit = {
        OfferScreen(
            offerParams = OfferParams(),
            subs = remember { mutableStateOf(emptyList()) },
            isTrial = remember { mutableStateOf(false) },
            selectedProduct = remember { mutableStateOf(null) },
        )
    }

    internal var lambda_374335425: @Composable () -> Unit = {
        OfferScreen(
            offerParams = OfferParams(),
            subs = remember { mutableStateOf(emptyList()) },
            isTrial = remember { mutableStateOf(false) },
            selectedProduct = remember { mutableStateOf(null) },
        )
    }

    internal var lambda_1019355535: @Composable () -> Unit = {
        OfferScreen(
            offerParams = OfferParams(),
            subs = remember { mutableStateOf(emptyList()) },
            isTrial = remember { mutableStateOf(false) },
            selectedProduct = remember { mutableStateOf(null) },
        )
    }

    internal var lambda_2138893318: @Composable () -> Unit = {
        OfferScreen(
            offerParams = OfferParams(),
            subs = remember { mutableStateOf(emptyList()) },
            isTrial = remember { mutableStateOf(false) },
            selectedProduct = remember { mutableStateOf(null) },
        )
    }

    internal var lambda_1434417850: @Composable () -> Unit = {
        OfferScreen(
            offerParams = OfferParams(),
            subs = remember { mutableStateOf(emptyList()) },
            isTrial = remember { mutableStateOf(false) },
            selectedProduct = remember { mutableStateOf(null) },
        )
    }
}
