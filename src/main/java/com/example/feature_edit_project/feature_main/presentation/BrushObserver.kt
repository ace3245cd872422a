/*
 * Feeds the brush flow into a BrushCollector for the fragment.
 */
package com.example.feature_edit_project.feature_main.presentation

/**
 * Collects `brushesViewModel.brush` for `MainFragment.initObservers`.
 */
internal class BrushObserver(
    private val fragment: MainFragment,
) {

    suspend fun observe() {
        // collect suspends until the flow completes, holding back later code in that coroutine.
        fragment.brushesViewModel.brush.collect(BrushCollector(fragment))
    }
}
