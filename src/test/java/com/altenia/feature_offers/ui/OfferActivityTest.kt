/*
 * Robolectric tests of the start offer running inside the real App. AppHost launches the app and
 * idles it, and closeStartOffer passes the offer activity to each test body. One test checks that
 * the buy button is refused while offline or with no product, then buys once both are present. The
 * other checks that a purchase reported by the store finishes the offer with a result. @After
 * stops the host after every test.
 */
package com.altenia.feature_offers.ui

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import com.example.shared_resources.R
import com.ixtenia.bridgestore.BridgeStore
import com.renbetra.FashionDesignSketches.App
import com.renbetra.FashionDesignSketches.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The start offer (DefaultOfferActivity as the splash opens it) buying and closing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "w411dp-h891dp")
class OfferActivityTest {
    /**
     * An empty rule launches no activity, since the app is launched by the host, but it still
     * drives the compose clock and node finders.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val host = AppHost()

    @After
    fun stop() = host.stop()

    /** Launches the app, and once the splash has opened its offer, runs [onOffer] on it. */
    private fun onStartOffer(onOffer: (DefaultOfferActivity) -> Unit) {
        // The clock moves only where a test advances it, so each state change needs an explicit
        // frame.
        compose.mainClock.autoAdvance = false
        val activity = host.launch()
        host.idle(3000)
        host.closeStartOffer(activity) { offer ->
            compose.mainClock.advanceTimeByFrame()
            compose.waitForIdle()
            onOffer(offer)
        }
    }

    private fun buyShowsTheInternetDialog(offer: DefaultOfferActivity) {
        // Resetting first means getLatestDialog can find only a dialog that this tap opened.
        ShadowDialog.reset()
        compose.onNodeWithText("CREATE NOW").performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog != null && dialog.isShowing)
        assertEquals(offer.getString(R.string.no_internet_connection),
            dialog.requireViewById<TextView>(android.R.id.message).text.toString())
        dialog.dismiss()
        // The dialog replaces the purchase, so no flow may have started.
        assertTrue(BridgeStore.getInstance().purchaseFlows.isEmpty())
    }

    @Test
    fun buyingWithNoConnectionOrNoProductShowsTheInternetDialog() = onStartOffer { offer ->
        val connectivity = offer.getSystemService(ConnectivityManager::class.java)!!
        val network = connectivity.activeNetwork
        val vm = ViewModelProvider(offer)[OfferViewModel::class.java]
        val month = vm.selectedProduct.value!!
        // Giving the active network null capabilities is the no-connection case.
        shadowOf(connectivity).setNetworkCapabilities(network, null)
        buyShowsTheInternetDialog(offer)

        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(network, wifi)
        // Second case: online over wifi, but with no product selected, which must bring up the
        // same dialog.
        vm.selectedProduct.value = null
        // This frame lets the screen recompose with the cleared selection before the tap.
        compose.mainClock.advanceTimeByFrame()
        buyShowsTheInternetDialog(offer)

        // Online with a product, the same tap buys it.
        vm.selectedProduct.value = month
        compose.mainClock.advanceTimeByFrame()
        ShadowDialog.reset()
        compose.onNodeWithText("CREATE NOW").performClick()
        // A single flow for 1msub proves that the two refused taps started none.
        assertEquals(listOf("1msub"), BridgeStore.getInstance().purchaseFlows.map { it.productId })
        assertEquals(null, ShadowDialog.getLatestDialog())
    }

    @Test
    fun aPurchaseTheStoreReportsClosesTheScreenWithItsResult() = onStartOffer { offer ->
        assertFalse(offer.isFinishing)
        // Once the store reports 1msub as bought and the host idles, the offer must be finishing
        // with the START_OFFER result code.
        BridgeStore.getInstance().reportPurchase("1msub")
        host.idle()
        assertTrue(offer.isFinishing)
        assertEquals(OfferActivity.ResultCode.START_OFFER, shadowOf(offer).resultCode)
    }
}
