/*
 * A product's store ID, price string and whether it has a trial.
 */
package com.brimetor.bridge.store.domain

data class StoreProduct(
    val productId: String,
    val price: String,
    val isTrial: Boolean
)
