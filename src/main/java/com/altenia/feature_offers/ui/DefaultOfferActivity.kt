/*
 * Shows a subscription offer screen in Compose, fed with product, trial and selection state from
 * the inherited viewModel, and routes taps to purchase, close and link handlers. A collector
 * started in onCreate closes the offer once isPurchased emits true, and onDestroy logs a close
 * event tagged with the season's analytics name. OfferScreen draws the content component inside a
 * full-size box that also carries the cheatSwipes modifier, and adds a corner close button only
 * for the "cross" closing type. The previews render the screen with two mock products on phone,
 * tablet, dark and Halloween themes.
 */
package com.altenia.feature_offers.ui

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.altenia.feature_offers.OfferParams
import com.altenia.feature_offers.ui.theme.OfferTheme
import com.example.shared_utils.Dialogs
import com.example.shared_utils.isInternetAvailable
import com.brimetor.bridge.analytics.Analytics
import com.brimetor.bridge.store.domain.StoreProduct
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Devices.PIXEL_3
import androidx.compose.ui.tooling.preview.Devices.PIXEL_6
import androidx.compose.ui.tooling.preview.Devices.TABLET
import androidx.compose.ui.tooling.preview.Preview
import com.altenia.feature_offers.domain.OfferSeason
import com.altenia.feature_offers.ui.components.CloseButton
import com.altenia.feature_offers.ui.components.OfferContentComponent
import com.altenia.feature_offers.ui.components.cheatSwipes

class DefaultOfferActivity : OfferActivity() {

    /**
     * Binds the shared OfferBuilder to DefaultOfferActivity::class.java, so callers start this
     * screen through that builder.
     */
    class Builder(context: Context) : OfferActivity.OfferBuilder<DefaultOfferActivity>(context, DefaultOfferActivity::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // Close the offer as soon as a purchase is reported.
        lifecycleScope.launch {
            // Collection is cancelled when the activity drops below STARTED and restarts on the
            // next start, so closeOffer is never called while the activity is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only a true value closes the offer; false emissions are ignored.
                viewModel.isPurchased.collect { if (it) closeOffer() }
            }
        }

        setContent {
            // These State objects go straight to OfferScreen, so product or trial changes
            // recompose the screen.
            val products = viewModel.products.collectAsStateWithLifecycle()
            val isTrial = viewModel.isTrial.collectAsStateWithLifecycle()

            OfferTheme(
                isTablet = isTablet(this),
                season = viewModel.season,
            ) {
                // Parsing happens inside the composable content, so the intent is re-read whenever
                // this block recomposes.
                val params = OfferParams.parseParams(intent)
                // The same MutableState is handed to OfferScreen and written by onSelect, so the
                // selection lives in the view model.
                val selectedProduct = viewModel.selectedProduct
                // A purchase starts only when a connection is reported and a product is given;
                // otherwise, including a null product with a working connection, the connection
                // dialog is shown.
                val purchase: (StoreProduct?) -> Unit = { product ->
                    if (isInternetAvailable(this) && product != null) {
                        viewModel.purchase(this, product, place, source)
                    } else {
                        Dialogs.internetConnection(this).show()
                    }
                }

                // onSelect stores the product and then calls purchase, so choosing a product also
                // starts a purchase attempt.
                OfferScreen(
                    offerParams = params,
                    subs = products,
                    selectedProduct = selectedProduct,
                    isTrial = isTrial,
                    onSelect = { product ->
                        viewModel.selectedProduct.value = product
                        purchase(product)
                    },
                    onBuy = purchase,
                    onClose = { closeOffer() },
                    onPrivacy = { openUri("https://offers.example/privacy") },
                    onTos = { openUri("https://offers.example/tos") },
                    onCheatTriggered = ::triggerDebugPush,
                )
            }
        }
    }

    /**
     * Masks out the size bits of screenLayout; LARGE and XLARGE count as tablet, while SMALL,
     * NORMAL and UNDEFINED (0) do not.
     */
    private fun isTablet(context: Context): Boolean {
        val screenLayout = context.resources.configuration.screenLayout
        val screenSize = screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        return screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destroy, which by default also covers recreation after a configuration
        // change, so one visit can log more than one close event.
        Analytics.getInstance().logEvent(
            "offerClose",
            mapOf("event_name" to viewModel.season.toAnalyticsEventName())
        )
    }
}

/**
 * Keeps no state of its own: every value comes in as State, and the callbacks default to no-ops so
 * the previews pass state only.
 */
@Composable
fun OfferScreen(
    modifier: Modifier = Modifier,
    offerParams: OfferParams,
    subs: State<List<StoreProduct>>,
    selectedProduct: MutableState<StoreProduct?>,
    isTrial: State<Boolean>,
    onSelect: (StoreProduct?) -> Unit = {},
    onBuy: (StoreProduct?) -> Unit = {},
    onClose: () -> Unit = {},
    onPrivacy: () -> Unit = {},
    onTos: () -> Unit = {},
    onCheatTriggered: () -> Unit = {},
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .cheatSwipes(onCheatTriggered),
        contentAlignment = Alignment.TopCenter
    ) {
        // Arguments are positional, so their order must match OfferContentComponent's parameter
        // list.
        OfferContentComponent(
            Modifier.fillMaxWidth(),
            offerParams.closingType,
            subs, isTrial, selectedProduct, onClose, onSelect, onBuy, onPrivacy, onTos
        )
        // Only the exact string "cross" draws this button; any other closingType leaves closing to
        // OfferContentComponent, which also receives onClose.
        if (offerParams.closingType == "cross")
            // statusBarsPadding keeps the button below the status bar, which edge-to-edge mode
            // would otherwise overlap.
            CloseButton(Modifier.align(Alignment.TopEnd).statusBarsPadding(), onClick = onClose)
    }
}

@Preview(device = PIXEL_6, showSystemUi = false)
@Composable
private fun PhonePreview() {
    OfferTheme(isTablet = false) {
        // remember keeps the mock states across preview recompositions; OfferParams() uses its
        // defaults, including closingType.
        OfferScreen(
            offerParams = OfferParams(),
            subs = remember { mutableStateOf(mockStoreProducts()) },
            selectedProduct = remember { mutableStateOf(null) },
            isTrial = remember { mutableStateOf(false) }
        )
    }
}

@Preview(device = TABLET, showSystemUi = false)
@Composable
private fun TabletPreview() {
    OfferTheme(isTablet = true) {
        OfferScreen(
            offerParams = OfferParams(),
            subs = remember { mutableStateOf(mockStoreProducts()) },
            selectedProduct = remember { mutableStateOf(null) },
            isTrial = remember { mutableStateOf(false) }
        )
    }
}

@Preview(
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES,
    device = PIXEL_3
)
@Composable
private fun DarkPreview() {
    OfferTheme(isTablet = false, darkTheme = true) {
        OfferScreen(
            offerParams = OfferParams(),
            subs = remember { mutableStateOf(mockStoreProducts()) },
            selectedProduct = remember { mutableStateOf(null) },
            isTrial = remember { mutableStateOf(false) }
        )
    }
}

/**
 * Same phone layout with the HALLOWEEN season forced and a light theme.
 */
@Preview(device = PIXEL_6, showSystemUi = false)
@Composable
private fun HalloweenPhonePreview() {
    OfferTheme(isTablet = false, season = OfferSeason.HALLOWEEN, darkTheme = false) {
        OfferScreen(
            offerParams = OfferParams(),
            subs = remember { mutableStateOf(mockStoreProducts()) },
            selectedProduct = remember { mutableStateOf(null) },
            isTrial = remember { mutableStateOf(false) }
        )
    }
}

/**
 * Pairs the night UI mode with darkTheme = true so the Halloween colours show against a dark
 * background.
 */
@Preview(
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES,
    device = PIXEL_6
)
@Composable
private fun HalloweenDarkPreview() {
    OfferTheme(isTablet = false, season = OfferSeason.HALLOWEEN, darkTheme = true) {
        OfferScreen(
            offerParams = OfferParams(),
            subs = remember { mutableStateOf(mockStoreProducts()) },
            selectedProduct = remember { mutableStateOf(null) },
            isTrial = remember { mutableStateOf(false) }
        )
    }
}

/**
 * Store products for the previews: the two offer subscriptions, the 3-month one with a trial.
 */
private fun mockStoreProducts(): List<StoreProduct> = listOf(
    StoreProduct(productId = "1msub", price = "$4.99", isTrial = false),
    StoreProduct(productId = "3monthsub", price = "$11.99", isTrial = true),
)
