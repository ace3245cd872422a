/*
 * Feeds an offer screen with the store's offer products, a trial flag and the current season, and
 * hands purchases to the store interactor. Both collectors started in init write _isTrial: one
 * from the interactor's trial-availability flow after a one-second delay, the other from each
 * product list, so whichever writes last wins. Each product emission also picks "1msub" as the
 * selected product and keeps only the ids in offerSubs.
 */
package com.altenia.feature_offers.ui

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altenia.feature_offers.domain.GetOfferSeasonUseCase
import com.altenia.feature_offers.domain.OfferSeason
import com.brimetor.bridge.store.StoreInteractor
import com.brimetor.bridge.store.domain.StoreProduct
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class OfferViewModel @Inject constructor(
    private val storeInteractor: StoreInteractor,
    getOfferSeason: GetOfferSeasonUseCase,
    savedStateHandle: SavedStateHandle,
): ViewModel(){

    private val _isTrial = MutableStateFlow(false)
    val isTrial: StateFlow<Boolean> = _isTrial.asStateFlow()

    private val _products = MutableStateFlow(emptyList<StoreProduct>())
    val products: StateFlow<List<StoreProduct>> = _products.asStateFlow()

    val selectedProduct: MutableState<StoreProduct?> = mutableStateOf<StoreProduct?>(null)

    val isPurchased: Flow<Boolean> = storeInteractor.isPurchased

    /**
     * A "Halloween" value under "push_plan_id" forces the Halloween season; any other or missing
     * value falls back to the use case.
     */
    val season: OfferSeason = if (savedStateHandle.get<String>("push_plan_id") == "Halloween") {
        OfferSeason.HALLOWEEN
    } else {
        getOfferSeason()
    }

    init {
        viewModelScope.launch {
            // collectLatest cancels a pending delay when a new value arrives, so only a value left
            // unchanged for TRIAL_FLOW_TIMEOUT ms is written.
            storeInteractor.isTrialAvailable.collectLatest { isTrialAvailable ->
                delay(TRIAL_FLOW_TIMEOUT)
                _isTrial.value = isTrialAvailable
            }
        }

        storeInteractor.products.onEach {
            // This runs on every emission and replaces any earlier selection, becoming null when
            // "1msub" is absent.
            selectedProduct.value = it.firstOrNull { product ->
                product.productId == "1msub"
            }
            _products.value = it.filter { product ->
                product.productId in offerSubs
            }
            // Example: a trial "1msub" plus a non-trial "3monthsub" gives false, and an empty
            // filtered list also gives false.
            _isTrial.value = _products.value.isNotEmpty() && _products.value.all {
                it.isTrial
            }
        }.launchIn(viewModelScope)
    }

    fun purchase(activity: Activity, product: StoreProduct, place: String, source: String) {
        storeInteractor.setSourceParam(source)
        storeInteractor.setPlaceParam(place)
        storeInteractor.buy(activity, product)
    }

    companion object {
        const val TRIAL_FLOW_TIMEOUT = 1000L

        val offerSubs = listOf(
            "1msub", "3monthsub"
        )
    }
}
