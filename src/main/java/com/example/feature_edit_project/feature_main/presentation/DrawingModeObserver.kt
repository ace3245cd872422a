/*
 * Feeds drawingModeState into a DrawingModeCollector bound to the fragment.
 */
package com.example.feature_edit_project.feature_main.presentation

/**
 * Collects `drawingModeState` for `MainFragment.initObservers`.
 */
internal class DrawingModeObserver(
    private val fragment: MainFragment,
) {

    suspend fun observe() {
        // collect suspends until the flow completes.
        fragment.viewModel.drawingModeState.collect(DrawingModeCollector(fragment))
    }
}
