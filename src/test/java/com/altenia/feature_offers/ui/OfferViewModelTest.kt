/*
 * Unit tests of OfferViewModel on a real BridgeStoreImpl under Robolectric. They cover the offered
 * products and preselection, the purchase flow and purchased state, and how the season is chosen.
 * setUp builds a ComponentActivity for purchase calls and initialises BridgeStore before any view
 * model exists. idle() drains the main looper so the store's pending work completes.
 */
package com.altenia.feature_offers.ui

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.altenia.feature_offers.domain.GetOfferSeasonUseCase
import com.altenia.feature_offers.domain.OfferSeason
import com.brimetor.bridge.store.bridgestore_impl.BridgeStoreImpl
import com.brimetor.bridge.store.domain.StoreProduct
import com.ixtenia.bridgestore.BridgeStore
import com.ixtenia.bridgestore.BridgeStoreClient.PurchaseFlow
import java.time.LocalDate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class OfferViewModelTest {

    private lateinit var activity: ComponentActivity

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        BridgeStore.init(ApplicationProvider.getApplicationContext<Application>())
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Each call builds a new view model. The map seeds its SavedStateHandle, which is where the
     * season test puts push_plan_id.
     */
    private fun viewModel(state: Map<String, Any?> = emptyMap()) =
        OfferViewModel(BridgeStoreImpl(), GetOfferSeasonUseCase(), SavedStateHandle(state))

    @Test
    fun offersTheTwoSubscriptionsWithStorePricesAndPreselectsTheMonth() {
        val vm = viewModel()
        // Products arrive only after the main looper runs, so idle() must follow construction.
        idle()
        val month = StoreProduct("1msub", "$4.99", isTrial = true)
        // Only 1msub and 3monthsub are offered, in that order. BridgeStoreImplTest shows the same
        // store also lists 1weeksub, so the view model leaves that one out.
        assertEquals(listOf(month, StoreProduct("3monthsub", "$11.99", isTrial = true)), vm.products.value)
        assertEquals(month, vm.selectedProduct.value)
        assertTrue(vm.isTrial.value)
    }

    @Test
    fun purchaseCarriesSourceAndPlaceAndStaysUnpaidUntilTheStoreReportsIt() = runBlocking {
        val vm = viewModel()
        idle()
        vm.purchase(activity, vm.products.value[1], place = "settings", source = "offer")
        assertEquals(listOf(PurchaseFlow("3monthsub", "offer", "settings")), BridgeStore.getInstance().purchaseFlows)
        // first() reads the current value, which stays false until the store reports the purchase.
        assertFalse(vm.isPurchased.first())

        BridgeStore.getInstance().reportPurchase("3monthsub")
        assertTrue(vm.isPurchased.first())
    }

    @Test
    fun halloweenComesFromThePushPlanOrTheInclusiveDateWindow() {
        // A push_plan_id of Halloween in saved state selects HALLOWEEN on its own, whatever day
        // the test runs.
        assertEquals(OfferSeason.HALLOWEEN, viewModel(mapOf("push_plan_id" to "Halloween")).season)

        val season = GetOfferSeasonUseCase()
        // Both ends of the window are inclusive: the day before it and the day after it give
        // DEFAULT, while its first and last days give HALLOWEEN.
        assertEquals(OfferSeason.DEFAULT, season(LocalDate.of(2026, 10, 27)))
        assertEquals(OfferSeason.HALLOWEEN, season(LocalDate.of(2026, 10, 28)))
        assertEquals(OfferSeason.HALLOWEEN, season(LocalDate.of(2026, 11, 1)))
        assertEquals(OfferSeason.DEFAULT, season(LocalDate.of(2026, 11, 2)))
    }
}
