/*
 * Feeds the brush flow into a BrushCollector, suspending while collection runs.
 */
package com.renbetra.feature_edit_project.feature_main.presentation

internal class BrushObserver(
    private val fragment: MainFragment
) {

    suspend fun observe() {
        fragment.brushesViewModel.brush.collect(BrushCollector(fragment))
    }
}
