// Stand-in for the store SDK's client (no billing service here): it lists the products and answers unpaid; only a test's own call reports a purchase.
package com.ixtenia.bridgestore

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.ixtenia.bridgestore.domain.BridgeStoreConnectionStatus
import com.ixtenia.bridgestore.domain.BridgeStoreEvent
import com.ixtenia.bridgestore.domain.products.BridgeStoreProduct
import com.ixtenia.bridgestore.domain.products.BridgeStoreProductType
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class BridgeStoreClient internal constructor(catalog: List<BridgeStoreProduct>) {

    /** A purchase flow that was started: the product and the source and place it carried. */
    data class PurchaseFlow(val productId: String, val source: String, val place: String)

    private val status = MutableStateFlow<BridgeStoreConnectionStatus>(BridgeStoreConnectionStatus.Connecting)
    val storeConnectionStatus: StateFlow<BridgeStoreConnectionStatus> = status.asStateFlow()

    private val products = MutableStateFlow(catalog)
    val availableProducts: StateFlow<List<BridgeStoreProduct>> = products.asStateFlow()

    private val events = MutableSharedFlow<BridgeStoreEvent>(extraBufferCapacity = 16)
    val storeEvents: SharedFlow<BridgeStoreEvent> = events.asSharedFlow()

    private val flows = mutableListOf<PurchaseFlow>()
    val purchaseFlows: List<PurchaseFlow> get() = flows.toList()

    internal fun connect() {
        Handler(Looper.getMainLooper()).post { status.value = BridgeStoreConnectionStatus.Ready }
    }

    /**
     * Starts a purchase flow. No payment can be taken here, so the flow ends unpaid with
     * PaymentCancel.
     */
    fun buy(activity: Activity, bridgeStoreProduct: BridgeStoreProduct) {
        val flow = PurchaseFlow(bridgeStoreProduct.request.id, BridgeStore.iapSource, BridgeStore.iapPlace)
        flows += flow
        Log.i(TAG, "purchase flow from ${activity.localClassName}: $flow, unpaid")
        events.tryEmit(BridgeStoreEvent.PaymentCancel)
    }

    /** For tests only: the store reports the product as bought. */
    fun reportPurchase(productId: String) {
        products.value = products.value.map { product ->
            val sub = product.type as? BridgeStoreProductType.Sub
            if (product.request.id == productId && sub != null) product.copy(type = sub.copy(bought = true)) else product
        }
    }

    private companion object {
        const val TAG = "BridgeStoreClient"
    }
}
