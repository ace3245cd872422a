/*
 * Collects layers state, shows the layer list, and sets the forward-stack, back-stack, check and
 * refresh controls active or inactive.
 */
package com.renbetra.feature_edit_project.feature_main.presentation

suspend fun MainFragment.observeLayersState() {
    viewModel.layersState.collect { state ->
        applyLayersState(state)
    }
}

private fun MainFragment.applyLayersState(state: MainFragmentState.LayersState) {
    setListOfLayers(state.listOfLayers, false)
    // The forward-stack control depends only on stackLayers.
    if(state.stackLayers.isEmpty()) showForwardStackInactive()
    else showForwardStackActive()
    // Back stack, check and refresh all follow listOfLayers, so an empty list disables all three
    // together.
    if(state.listOfLayers.isEmpty()) {
        showBackStackInactive()
        showCheckInactive()
        setRefreshActiveValue(false)
    } else {
        showBackStackActive()
        showCheckActive()
        setRefreshActiveValue(true)
    }
}
