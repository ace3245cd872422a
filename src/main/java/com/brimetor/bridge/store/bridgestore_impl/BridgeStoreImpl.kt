/*
 * Adapts the BridgeStore billing client to the app's StoreInteractor, exposing only subscription
 * products as StoreProduct values and the connection status as a readiness flag. Flow properties
 * re-map the client's streams on each access, while the plain methods read the current product
 * snapshot once. Both buy overloads start a purchase only when the product is listed and the store
 * reports Ready. Place and source params go straight to BridgeStore's static setters.
 */
package com.brimetor.bridge.store.bridgestore_impl

import android.app.Activity
import android.util.Log
import com.ixtenia.bridgestore.BridgeStore
import com.ixtenia.bridgestore.BridgeStoreClient
import com.ixtenia.bridgestore.domain.BridgeStoreConnectionStatus
import com.ixtenia.bridgestore.domain.BridgeStoreEvent
import com.ixtenia.bridgestore.domain.products.BridgeStoreProduct
import com.ixtenia.bridgestore.domain.products.BridgeStoreProductType
import com.brimetor.bridge.store.StoreInteractor
import com.brimetor.bridge.store.domain.StoreProduct
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class BridgeStoreImpl @Inject constructor(

) : StoreInteractor {

    /**
     * The getter calls getInstance on every access, so no client reference is kept in this class.
     */
    private val client: BridgeStoreClient get() = BridgeStore.getInstance()

    /**
     * Emits true only for the Ready status; every other status maps to false, and each status is
     * logged.
     */
    override val storeEnable = client
        .storeConnectionStatus
        .map {
            Log.d("StoreStatus", it.toString())
            it is BridgeStoreConnectionStatus.Ready
        }

    override val products: Flow<List<StoreProduct>> get() = client.availableProducts.map { products ->
        products.mapNotNull {
            // Products that are not subscriptions are dropped from the list.
            val subType = (it.type as? BridgeStoreProductType.Sub) ?: return@mapNotNull null
            // Price comes from the last pricing phase of the first plan, so a plan with a trial
            // phase followed by a paid phase yields the paid price; no plan or no phase yields an
            // empty string.
            StoreProduct(
                productId = it.request.id,
                price = subType.plans.firstOrNull()?.pricingPhases?.lastOrNull()?.price.orEmpty(),
                isTrial = subType.hasTrial()
            )
        }
    }

    /**
     * An empty product list emits true, since all on an empty list is true.
     */
    override val isTrialAvailable: Flow<Boolean> get() = products.map { it.all { product -> product.isTrial } }

    override val isPurchased: Flow<Boolean> get() = client.availableProducts.map { ap ->
        ap.filter { it.type is BridgeStoreProductType.Sub }
            .any { (it.type as BridgeStoreProductType.Sub).isBought() }
    }

    /**
     * Each store event maps to true only when it is PaymentCancel.
     */
    override val isCancelled: Flow<Boolean> get() = client.storeEvents.map { it == BridgeStoreEvent.PaymentCancel }

    /**
     * Same mapping as products, applied once to the current list value instead of to the stream.
     */
    override suspend fun getProducts() =
        client.availableProducts.value.mapNotNull {
            val subType = (it.type as? BridgeStoreProductType.Sub) ?: return@mapNotNull null
            StoreProduct(
                productId = it.request.id,
                price = subType.plans.firstOrNull()?.pricingPhases?.lastOrNull()?.price.orEmpty(),
                isTrial = subType.hasTrial()
            )
        }

    override suspend fun isTrialActive(): Boolean {
        // Like isTrialAvailable, this returns true when there are no subscription products.
        return getProducts().all { it.isTrial }
    }

    override suspend fun isPurchased(): Boolean {
        return isPurchasedNow()
    }

    override fun isPurchasedNow(): Boolean {
        return availableProductsOrEmpty()
            .filter { it.type is BridgeStoreProductType.Sub }
            .any { (it.type as BridgeStoreProductType.Sub).isBought() }
    }

    override fun monthlyPrice(): String {
        // Looks up the fixed id "1msub"; a missing or non-subscription product gives an empty
        // string.
        val product = availableProductsOrEmpty().firstOrNull { it.request.id == "1msub" }
        val subType = product?.type as? BridgeStoreProductType.Sub
        return subType?.plans?.firstOrNull()?.pricingPhases?.lastOrNull()?.price.orEmpty()
    }

    private fun availableProductsOrEmpty(): List<BridgeStoreProduct> {
        // When reading the value throws IllegalStateException, the error is logged under TAG and
        // an empty list is used, so isPurchasedNow returns false and monthlyPrice returns an empty
        // string.
        return try {
            client.availableProducts.value
        } catch (e: IllegalStateException) {
            Log.e(TAG, "store is not ready", e)
            emptyList()
        }
    }

    /**
     * A subscription counts as having a trial when its own isTrialActive reports true or any plan
     * has more than one pricing phase, for example a free phase followed by a paid one.
     */
    private fun BridgeStoreProductType.Sub.hasTrial(): Boolean {
        if (isTrialActive()) return true
        return plans.any { plan -> plan.pricingPhases.size > 1 }
    }

    override fun buy(activity: Activity, product: StoreProduct): Boolean {
        // Unlike availableProductsOrEmpty(), this reads .value without a catch.
        val bridgeProduct =
            client.availableProducts.value.find { it.request.id == product.productId }

        // True means the client's purchase flow was started, not that it finished; a missing
        // product or a non-Ready status returns false without calling buy.
        return if (
            bridgeProduct != null &&
            client.storeConnectionStatus.value == BridgeStoreConnectionStatus.Ready
        ) {
            client.buy(
                activity = activity,
                bridgeStoreProduct = bridgeProduct
            )
            true
        } else {
            false
        }
    }

    /**
     * Same checks as the other buy overload, but matching the raw product id.
     */
    override fun buy(activity: Activity, productId: String): Boolean {
        val bridgeProduct =
            client.availableProducts.value.find { it.request.id == productId }

        return if (
            bridgeProduct != null &&
            client.storeConnectionStatus.value == BridgeStoreConnectionStatus.Ready
        ) {
            client.buy(
                activity = activity,
                bridgeStoreProduct = bridgeProduct
            )
            true
        } else {
            false
        }
    }

    override fun setPlaceParam(place: String) {
        BridgeStore.setIapPlace(place)
    }

    override fun setSourceParam(source: String) {
        BridgeStore.setIapSource(source)
    }

    private companion object {
        const val TAG = "BridgeStoreImpl"
    }

}
