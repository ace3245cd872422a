/*
 * Collects the ViewModel's purchase-state flow into an AdsCollector, so the purchase state decides
 * whether ads are shown.
 */
package com.renbetra.feature_edit_project.feature_main.presentation

internal class PurchasedObserver(
    private val fragment: MainFragment
) {

    suspend fun observe() {
        fragment.viewModel.isPurchased().collect(AdsCollector(fragment))
    }
}
