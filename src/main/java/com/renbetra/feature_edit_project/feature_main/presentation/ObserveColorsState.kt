/*
 * Collects the view model's colors state and, for each emission, shows the color list and sends
 * the first active color.
 */
package com.renbetra.feature_edit_project.feature_main.presentation

suspend fun MainFragment.observeColorsState() {
    viewModel.colorsState.collect { state ->
        applyColorsState(state)
    }
}

private fun MainFragment.applyColorsState(state: MainFragmentState.ColorsState) {
    setListOfColors(state.listOfColors)
    // Sends an empty string when no color is active or the list is empty.
    sendSelectedColor(state.listOfColors.firstOrNull { it.isActive }?.color ?: "")
}
