/*
 * Tests BridgeStoreImpl against the BridgeStore singleton under Robolectric. They cover product
 * prices and trial flags, when buy starts a purchase flow, and how the cancelled and purchased
 * states follow a flow. Products and buying work only after connect() idles the main looper, so
 * each test can check behaviour before and after connecting.
 */
package com.brimetor.bridge

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.brimetor.bridge.store.bridgestore_impl.BridgeStoreImpl
import com.brimetor.bridge.store.domain.StoreProduct
import com.ixtenia.bridgestore.BridgeStore
import com.ixtenia.bridgestore.BridgeStoreClient.PurchaseFlow
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class BridgeStoreImplTest {

    private lateinit var activity: ComponentActivity
    private lateinit var store: BridgeStoreImpl

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        BridgeStore.init(ApplicationProvider.getApplicationContext<Application>())
        // A new store for each test, built after BridgeStore.init and not yet connected.
        store = BridgeStoreImpl()
    }

    private fun connect() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun productsTakeTheLastPhasePriceAndCountMorePhasesAsTrial() = runTest {
        connect()
        // 1weeksub is the only product here without a trial.
        assertEquals(
            listOf(
                StoreProduct("1weeksub", "$1.99", isTrial = false),
                StoreProduct("1msub", "$4.99", isTrial = true),
                StoreProduct("3monthsub", "$11.99", isTrial = true),
            ),
            store.products.first(),
        )
        // monthlyPrice gives the price of 1msub.
        assertEquals("$4.99", store.monthlyPrice())
        // One product has no trial, so a trial is neither available nor active.
        assertFalse(store.isTrialAvailable.first())
        assertFalse(store.isTrialActive())
        assertTrue(store.storeEnable.first())
    }

    @Test
    fun buyStartsAPurchaseFlowOnlyWhenReadyWithSourceAndPlace() {
        store.setSourceParam("offer")
        store.setPlaceParam("settings")
        val product = StoreProduct("1msub", "$4.99", isTrial = true)

        // Before connecting, buy returns false and records no flow.
        assertFalse(store.buy(activity, product))
        assertTrue(BridgeStore.getInstance().purchaseFlows.isEmpty())

        connect()
        assertTrue(store.buy(activity, product))
        // An unknown product id returns false and adds nothing, so the list holds only the 1msub
        // flow.
        assertFalse(store.buy(activity, "unknown"))
        // The flow carries the source and place set before the first buy, so those settings
        // persist across calls.
        assertEquals(listOf(PurchaseFlow("1msub", "offer", "settings")), BridgeStore.getInstance().purchaseFlows)
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    @Test
    fun unpaidFlowIsCancelledAndOnlyAReportedPurchaseCounts() = runTest {
        connect()
        val cancelled = mutableListOf<Boolean>()
        // Collecting on an unconfined dispatcher in the background scope records every isCancelled
        // value as soon as it is emitted.
        backgroundScope.launch(UnconfinedTestDispatcher(testScheduler)) { store.isCancelled.toList(cancelled) }

        assertTrue(store.buy(activity, "3monthsub"))
        // A flow that was started but not paid emits true exactly once.
        assertEquals(listOf(true), cancelled)
        assertFalse(store.isPurchasedNow())
        assertFalse(store.isPurchased.first())

        // Only after reportPurchase do the immediate check, the suspending check and the flow all
        // turn true.
        BridgeStore.getInstance().reportPurchase("3monthsub")
        assertTrue(store.isPurchasedNow())
        assertTrue(store.isPurchased())
        assertTrue(store.isPurchased.first())
    }
}
