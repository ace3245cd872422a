/*
 * Feeds the ViewModel's cloth-types state flow into a ClothTypesCollector, suspending while
 * collection runs.
 */
package com.renbetra.feature_edit_project.feature_main.presentation

internal class ClothTypesStateObserver(
    private val fragment: MainFragment
) {

    suspend fun observe() {
        fragment.viewModel.clothTypesState.collect(ClothTypesCollector(fragment))
    }
}
