/*
 * Holds the offers module's version label as a compile-time string constant.
 */
package com.altenia.feature_offers

object OfferBuilderConstants {
    const val MODULE_VERSION = "alpha-0.1"
}
