package com.example.feature_edit_project.feature_main.presentation

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for the `isPurchased` flow used in `MainFragment.initObservers`.
 * Hides ads when purchased, shows them otherwise.
 */
internal class PurchasedCollector(
    private val fragment: MainFragment,
) : FlowCollector<Boolean> {

    /**
     * Every emission calls one of the two methods, even when the value repeats, so both must
     * tolerate repeated calls.
     */
    override suspend fun emit(value: Boolean) {
        if (value) {
            fragment.hideAds()
        } else {
            fragment.showAds()
        }
    }
}
