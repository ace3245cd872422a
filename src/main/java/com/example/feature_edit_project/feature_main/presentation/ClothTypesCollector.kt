package com.example.feature_edit_project.feature_main.presentation

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for the `clothTypesState` flow used in `MainFragment.initObservers`.
 * Submits the cloth types to the adapter, then fills `clothItemsC` with the items
 * of the active type, falling back to the first type.
 */
internal class ClothTypesCollector(
    private val fragment: MainFragment,
) : FlowCollector<MainFragmentState.ClothTypesState> {

    override suspend fun emit(value: MainFragmentState.ClothTypesState) {
        fragment.clothesTypeAdapter?.submitList(value.clothTypes)

        val items = value.clothTypes.firstOrNull { it.isActive }?.items
            ?: value.clothTypes.firstOrNull()?.items
            ?: emptyList()

        // Clear and add act on the same list object, so holders of that reference see the new
        // items.
        fragment.viewModel.clothItemsC.clear()
        fragment.viewModel.clothItemsC.addAll(items)
    }
}
