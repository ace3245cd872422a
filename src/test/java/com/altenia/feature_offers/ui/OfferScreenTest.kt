/*
 * Compose tests of OfferScreen on its own, hosted in a plain ComponentActivity and wired to a real
 * OfferViewModel over BridgeStoreImpl. setUp initialises the BridgeStore singleton before building
 * the view model. show() composes the screen with the clock under manual control. The tests cover
 * the layout for each closing type and season, selecting and buying a card, and the swipe sequence
 * that fires onCheatTriggered.
 */
package com.altenia.feature_offers.ui

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.test.swipeRight
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.altenia.feature_offers.OfferParams
import com.altenia.feature_offers.domain.GetOfferSeasonUseCase
import com.altenia.feature_offers.domain.OfferSeason
import com.altenia.feature_offers.ui.theme.OfferTheme
import com.brimetor.bridge.store.bridgestore_impl.BridgeStoreImpl
import com.example.test.withHostActivity
import com.ixtenia.bridgestore.BridgeStore
import com.ixtenia.bridgestore.BridgeStoreClient.PurchaseFlow
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.rules.RuleChain
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class OfferScreenTest {

    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = withHostActivity(compose)

    private lateinit var vm: OfferViewModel

    @Before
    fun setUp() {
        // init comes first because the view model's BridgeStoreImpl is built right after it.
        // waitForIdle drains the main-thread work that init queued.
        BridgeStore.init(ApplicationProvider.getApplicationContext<Application>())
        compose.waitForIdle()
        vm = OfferViewModel(BridgeStoreImpl(), GetOfferSeasonUseCase(), SavedStateHandle())
    }

    /** The screen wired to the view model as DefaultOfferActivity wires it. */
    private fun show(params: OfferParams, season: OfferSeason = OfferSeason.DEFAULT, onCheat: () -> Unit = {}) {
        compose.mainClock.autoAdvance = false
        compose.setContent {
            OfferTheme(isTablet = false, season = season, darkTheme = false) {
                // A null product is ignored, so tapping with nothing selected starts no flow.
                // Place is passed as settings and source as offer, and they appear in PurchaseFlow
                // in the order id, source, place.
                val purchase: (com.brimetor.bridge.store.domain.StoreProduct?) -> Unit = { product ->
                    if (product != null) vm.purchase(compose.activity, product, "settings", "offer")
                }
                // onSelect both stores the selection and buys it, so tapping a card alone already
                // starts a purchase flow.
                OfferScreen(
                    offerParams = params,
                    subs = vm.products.collectAsState(),
                    selectedProduct = vm.selectedProduct,
                    isTrial = vm.isTrial.collectAsState(),
                    onSelect = { product ->
                        vm.selectedProduct.value = product
                        purchase(product)
                    },
                    onBuy = purchase,
                    onCheatTriggered = onCheat,
                )
            }
        }
        // With autoAdvance off, one frame and an idle wait are needed before the first composition
        // can be asserted on.
        compose.mainClock.advanceTimeByFrame()
        compose.waitForIdle()
    }

    @Test
    fun showsHeaderTwoCardsWithStorePricesAndTheTerms() {
        show(OfferParams())
        compose.onNodeWithText("SKETCH YOUR COLLECTION").assertExists()
        compose.onNodeWithText("Not ready to subscribe yet").assertExists()
        compose.onNodeWithText("BEST CHOICE").assertExists()
        // These are the prices that the store reports for 1msub and 3monthsub in the view model
        // tests.
        compose.onNodeWithText("$4.99").assertExists()
        compose.onNodeWithText("MASTER").assertExists()
        compose.onNodeWithText("$11.99").assertExists()
        // The terms links start hidden. They appear only after the More info tap and 1000 ms
        // advanced by hand.
        compose.onNodeWithText("Terms of Use").assertDoesNotExist()
        compose.onNodeWithContentDescription("Close").assertDoesNotExist()

        compose.onNodeWithText("More info").performClick()
        compose.mainClock.advanceTimeBy(1000)
        compose.onNodeWithText("Terms of Use").assertExists()
        compose.onNodeWithText("Privacy Policy").assertExists()
    }

    @Test
    fun crossClosingShowsTheCrossInsteadOfTheLink() {
        show(OfferParams(closingType = "cross"))
        compose.onNodeWithContentDescription("Close").assertExists()
        compose.onNodeWithText("Not ready to subscribe yet").assertDoesNotExist()
    }

    @Test
    fun tappingACardSelectsAndBuysItAndTheCtaBuysTheSelection() {
        show(OfferParams())
        // Clicking MASTER selects 3monthsub and, through onSelect, also starts its first purchase
        // flow.
        compose.onNodeWithText("MASTER").performClick()
        compose.mainClock.advanceTimeByFrame()
        compose.waitForIdle()
        assertEquals("3monthsub", vm.selectedProduct.value?.productId)
        // The 3-month trial line shows once its card is selected.
        compose.onNodeWithText("3 days free, then $11.99 per 3 months").assertExists()

        // The CTA buys the current selection again. The expected list therefore holds two
        // identical flows, one from the card tap and one from this tap.
        compose.onNodeWithText("CREATE NOW").performClick()
        assertEquals(
            listOf(PurchaseFlow("3monthsub", "offer", "settings"), PurchaseFlow("3monthsub", "offer", "settings")),
            BridgeStore.getInstance().purchaseFlows,
        )
    }

    @Test
    fun halloweenSeasonShowsItsHeader() {
        show(OfferParams(), OfferSeason.HALLOWEEN)
        // Only OfferTheme receives the season in show(), so the header change has to come through
        // the theme.
        compose.onNodeWithText("SPOOKY SALE").assertExists()
    }

    @Test
    fun threeSwipesRightThenThreeLeftTriggerTheDebugPush() {
        var triggered = 0
        show(OfferParams(), onCheat = { triggered++ })
        // Three right swipes followed by two left leave the count at zero. Only the sixth swipe,
        // the third to the left, fires the callback, and it fires once.
        repeat(3) { compose.onRoot().performTouchInput { swipeRight() } }
        repeat(2) { compose.onRoot().performTouchInput { swipeLeft() } }
        assertEquals(0, triggered)
        compose.onRoot().performTouchInput { swipeLeft() }
        assertEquals(1, triggered)
    }
}
