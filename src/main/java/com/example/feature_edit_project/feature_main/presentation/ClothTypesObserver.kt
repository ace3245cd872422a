/*
 * Feeds the cloth types flow into a ClothTypesCollector, which updates the adapter and item list.
 */
package com.example.feature_edit_project.feature_main.presentation

/**
 * Collects `clothTypesState` for `MainFragment.initObservers`.
 */
internal class ClothTypesObserver(
    private val fragment: MainFragment,
) {

    suspend fun observe() {
        // A new collector is created on each call.
        fragment.viewModel.clothTypesState.collect(ClothTypesCollector(fragment))
    }
}
