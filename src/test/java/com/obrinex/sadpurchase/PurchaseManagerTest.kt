/*
 * Checks PurchaseManager against BillingClient after two SKUs are passed to BillingClient.offer,
 * with every observer callback recorded into synchronized lists. Three product requests go in, and
 * the test waits for both the product list and a status update. It then fires two purchases back
 * to back and checks that only one result arrives, failing with BILLING_UNAVAILABLE. Finally a
 * restore must report everything unpurchased.
 */
package com.obrinex.sadpurchase

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import com.example.test.waitUntil
import com.obrinex.sadpurchase.structs.ProductRequest
import com.obrinex.sadpurchase.structs.PurchaseProduct
import com.obrinex.sadpurchase.structs.PurchaseStatus
import java.util.Collections
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PurchaseManagerTest {
    private val products = Collections.synchronizedList(mutableListOf<List<PurchaseProduct>>())
    private val purchases = Collections.synchronizedList(mutableListOf<PurchaseStatus>())
    private val restores = Collections.synchronizedList(mutableListOf<List<PurchaseStatus>>())
    private val updates = Collections.synchronizedList(mutableListOf<List<PurchaseStatus>>())

    /**
     * SkuDetails is built from JSON with the id doubling as title, a fixed price and a one-month
     * subscription period.
     */
    private fun sku(id: String, type: String) = SkuDetails(JSONObject().put("productId", id).put("type", type)
        .put("title", id).put("price", "1.99").put("subscriptionPeriod", "P1M").toString())

    @Test
    fun productsListedEverythingUnpaidAndPurchasesThrottled() {
        BillingClient.offer(sku("1msub", BillingClient.SkuType.SUBS))
        BillingClient.offer(sku("inapp1", BillingClient.SkuType.INAPP))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val manager = PurchaseManager(activity, object : PurchaseManagerObserver {
            override fun updatePurchaseProduct(purchaseProducts: List<PurchaseProduct>) { products += purchaseProducts }
            override fun purchaseDidComplete(purchaseStatus: PurchaseStatus) { purchases += purchaseStatus }
            override fun restoreDidComplete(purchaseStatuses: List<PurchaseStatus>) { restores += purchaseStatuses }
            override fun updateStatusDidComplete(purchaseStatuses: List<PurchaseStatus>) { updates += purchaseStatuses }
        })
        // "notonsale" matches no offered SKU, so three requests yield two products, 1msub and
        // inapp1, in request order; each product's key comes from its request.
        manager.setProductRequest(listOf(
            ProductRequest("premium", "1msub", BillingClient.SkuType.SUBS),
            ProductRequest("pack", "inapp1", BillingClient.SkuType.INAPP),
            ProductRequest("gone", "notonsale", BillingClient.SkuType.INAPP)))

        // Both callbacks must have fired before any checks, since they arrive separately.
        waitUntil(15_000, "products and statuses") { products.isNotEmpty() && updates.isNotEmpty() }
        val listed = products.last()
        assertEquals(listOf("1msub", "inapp1"), listed.map { it.name })
        assertEquals("premium", listed[0].key)
        // Nothing has been bought yet, so each listed product reports UNPURCHASED.
        assertEquals(listOf(PurchaseStatus.State.UNPURCHASED, PurchaseStatus.State.UNPURCHASED), updates.last().map { it.state })

        // Two taps at once launch one purchase, which the store refuses.
        manager.purchase(listed[0], "settings")
        // Called again at once, before the first purchase can finish.
        manager.purchase(listed[0], "settings")
        waitUntil(15_000, "purchase result") { purchases.isNotEmpty() }
        // The sleep and idle give any second, later result time to arrive, so the size check would
        // see it.
        Thread.sleep(300)
        ShadowLooper.idleMainLooper()
        assertEquals(1, purchases.size)
        assertEquals(PurchaseStatus.State.FAILED, purchases[0].state)
        assertEquals(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE, purchases[0].error.errorId)

        manager.restore()
        waitUntil(15_000, "restore") { restores.isNotEmpty() }
        // Converting to a set means every restored status must be UNPURCHASED, however many there
        // are.
        assertEquals(setOf(PurchaseStatus.State.UNPURCHASED), restores.last().map { it.state }.toSet())
    }
}
