/*
 * Contract for the subscription store: flows for products, trial, cancellation, purchase and
 * enabled state, purchase calls by product or by ID, and one-shot suspend queries.
 */
package com.brimetor.bridge.store

import android.app.Activity

import com.brimetor.bridge.store.domain.StoreProduct

import kotlinx.coroutines.flow.Flow

interface StoreInteractor {

    val products: Flow<List<StoreProduct>>

    val isTrialAvailable: Flow<Boolean>

    fun monthlyPrice(): String?

    val isCancelled: Flow<Boolean>

    val isPurchased: Flow<Boolean>

    fun buy(activity: Activity, product: StoreProduct) : Boolean

    fun buy(activity: Activity, productId: String) : Boolean

    fun setSourceParam(source: String)

    fun setPlaceParam(place: String)

    suspend fun isTrialActive() : Boolean

    suspend fun isPurchased() : Boolean

    /**
     * Non-suspending counterpart of isPurchased(), so it can be called outside coroutines.
     */
    fun isPurchasedNow() : Boolean

    suspend fun getProducts() : List<StoreProduct>

    val storeEnable: Flow<Boolean>
}
