/*
 * Forwards each emitted brush to the main fragment's canvas fragment.
 */
package com.renbetra.feature_edit_project.feature_main.presentation

import com.renbetra.shared_domain.entity.BrushUi
import kotlinx.coroutines.flow.FlowCollector

internal class BrushCollector(
    private val fragment: MainFragment
) : FlowCollector<BrushUi> {

    override suspend fun emit(value: BrushUi) {
        // The brush is dropped without error while canvasFragment is null.
        fragment.canvasFragment?.setBrush(value)
    }
}
