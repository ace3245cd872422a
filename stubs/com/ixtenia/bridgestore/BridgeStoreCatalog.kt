// Stand-in for the store SDK's product query (no store service here): it reads the product listing from the app's assets.
package com.ixtenia.bridgestore

import android.content.Context
import com.ixtenia.bridgestore.domain.products.BridgeStoreProduct
import com.ixtenia.bridgestore.domain.products.BridgeStoreProductType
import org.json.JSONArray

internal object BridgeStoreCatalog {

    const val ASSET = "bridgestore_products.json"

    /** Each product: its id and its plans, each plan a list of pricing phases with a price. */
    fun read(context: Context): List<BridgeStoreProduct> {
        val json = JSONArray(context.assets.open(ASSET).bufferedReader().use { it.readText() })
        return (0 until json.length()).map { i ->
            val product = json.getJSONObject(i)
            val plans = product.getJSONArray("plans")
            BridgeStoreProduct(
                request = BridgeStoreProduct.Request(product.getString("id")),
                type = BridgeStoreProductType.Sub(
                    plans = (0 until plans.length()).map { p ->
                        val phases = plans.getJSONArray(p)
                        BridgeStoreProductType.Plan(
                            (0 until phases.length()).map { BridgeStoreProductType.PricingPhase(phases.getString(it)) }
                        )
                    },
                ),
            )
        }
    }
}
