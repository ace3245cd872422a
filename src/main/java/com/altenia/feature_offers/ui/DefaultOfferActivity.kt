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

class DefaultOfferActivity : OfferActivity() {

    /**
     * Builder targets this activity class for launching.
     */
    class Builder(context: Context) : OfferActivity.OfferBuilder<DefaultOfferActivity>(context, DefaultOfferActivity::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // Close the offer as soon as a purchase is reported.
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED and restarts on each
            // return, so closeOffer is never called from a stopped activity.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.isPurchased.collect { if (it) closeOffer() }
            }
        }

        setContent {
            val products = viewModel.products.collectAsStateWithLifecycle()
            val isTrial = viewModel.isTrial.collectAsStateWithLifecycle()

            OfferTheme(
                isTablet = isTablet(this),
                season = viewModel.season,
            ) {
                // Params come from the launching intent and are re-read whenever this content
                // recomposes.
                val params = OfferParams.parseParams(intent)
                val selectedProduct = viewModel.selectedProduct
                // A purchase starts only with a connection and a non-null product; otherwise the
                // connection dialog is shown.
                val purchase: (StoreProduct?) -> Unit = { product ->
                    if (isInternetAvailable(this) && product != null) {
                        viewModel.purchase(this, product, place, source)
                    } else {
                        Dialogs.internetConnection(this).show()
                    }
                }

                // Selecting a product stores it as the selection first and then starts the
                // purchase at once, so one tap both selects and buys.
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

    private fun isTablet(context: Context): Boolean {
        val screenLayout = context.resources.configuration.screenLayout
        // Size occupies the masked low bits of screenLayout; both LARGE and XLARGE pass the
        // comparison and count as tablet.
        val screenSize = screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        return screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    override fun onDestroy() {
        super.onDestroy()
        // This fires on every destroy, including recreation after a configuration change, not only
        // on user close.
        Analytics.getInstance().logEvent(
            "offerClose",
            mapOf("event_name" to viewModel.season.toAnalyticsEventName())
        )
    }
}
