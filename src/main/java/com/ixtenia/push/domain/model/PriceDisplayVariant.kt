package com.ixtenia.push.domain.model

/**
 * The price-display variant.
 *
 * @property jsonValue Wire value for this variant.
 */
enum class PriceDisplayVariant(val jsonValue: String) {
    /**
     * These strings are the decoded wire values; renaming one breaks matching in
     * priceDisplayVariantOf.
     */
    WITH_PRICE("with_price"),
    /**
     * An unmatched value falls back to WITH_PRICE, never to this variant.
     */
    WITHOUT_PRICE("without_price"),
}

/**
 * Decodes a [PriceDisplayVariant.jsonValue] into its variant. Returns
 * [PriceDisplayVariant.WITH_PRICE] for an unknown or empty value.
 */
fun priceDisplayVariantOf(jsonValue: String?): PriceDisplayVariant =
    PriceDisplayVariant.entries.firstOrNull { it.jsonValue == jsonValue } ?: PriceDisplayVariant.WITH_PRICE
