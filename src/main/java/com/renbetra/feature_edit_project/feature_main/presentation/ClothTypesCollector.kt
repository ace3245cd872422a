/*
 * Pushes each cloth-types state into the type adapter, then refills the ViewModel's clothItemsC
 * list with the items of the selected type.
 */
package com.renbetra.feature_edit_project.feature_main.presentation

import kotlinx.coroutines.flow.FlowCollector

internal class ClothTypesCollector(
    private val fragment: MainFragment
) : FlowCollector<MainFragmentState.ClothTypesState> {

    override suspend fun emit(value: MainFragmentState.ClothTypesState) {
        fragment.clothesTypeAdapter?.submitList(value.clothTypes)
        // Items of the active type, else of the first type, else none
        val currentClothes =
            value.clothTypes.find { it.isActive }?.items
                ?: value.clothTypes.firstOrNull()?.items
                ?: emptyList()
        // Clear before addAll so items from a previously selected type do not remain in the list.
        fragment.viewModel.clothItemsC.clear()
        fragment.viewModel.clothItemsC.addAll(currentClothes)
    }
}
