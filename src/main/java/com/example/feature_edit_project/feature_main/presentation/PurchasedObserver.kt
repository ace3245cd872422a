/*
 * Routes purchase status into PurchasedCollector, which hides or shows ads.
 */
package com.example.feature_edit_project.feature_main.presentation

/**
 * Collects `isPurchased` for `MainFragment.initObservers`.
 */
internal class PurchasedObserver(
    private val fragment: MainFragment,
) {

    suspend fun observe() {
        // isPurchased() is called anew on each observe call to get the flow.
        fragment.viewModel.isPurchased().collect(PurchasedCollector(fragment))
    }
}
