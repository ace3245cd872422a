/*
 * Pushes each brush emitted by the brushes view model to the fragment's canvas.
 */
package com.example.feature_edit_project.feature_main.presentation

import com.example.shared_domain.entity.BrushUi
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for the `brushesViewModel.brush` flow used in
 * `MainFragment.initObservers`.
 */
internal class BrushCollector(
    private val fragment: MainFragment,
) : FlowCollector<BrushUi> {

    override suspend fun emit(value: BrushUi) {
        // An emission arriving while canvasFragment is null is skipped by this collector.
        fragment.canvasFragment?.setBrush(value)
    }
}
