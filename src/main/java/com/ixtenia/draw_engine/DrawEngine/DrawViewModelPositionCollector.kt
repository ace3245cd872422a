/*
 * Feeds each drawing position to the view model, calling prepareForRedraw first on a Started
 * position so each stroke requests a new result bitmap before that position is processed.
 */
package com.ixtenia.draw_engine.DrawEngine

import com.ixtenia.draw_engine.DrawPosition
import com.ixtenia.draw_engine.DrawState

import kotlinx.coroutines.flow.FlowCollector

internal class DrawViewModelPositionCollector(
    private val viewModel: DrawViewModel
): FlowCollector<DrawPosition> {

    override suspend fun emit(value: DrawPosition) {
        if (value.state == DrawState.Started) {
            viewModel.prepareForRedraw()
        }

        viewModel.processPosition(value)
    }
}
