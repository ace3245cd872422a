/*
 * Collects drawing-mode state and switches the draw icon and draw layout together. The color list
 * is hidden in both branches. The enabled flag is then forwarded to the canvas fragment, which is
 * skipped when that fragment is null.
 */
package com.renbetra.feature_edit_project.feature_main.presentation

suspend fun MainFragment.observeDrawingModeState() {
    viewModel.drawingModeState.collect { state ->
        applyDrawingModeState(state)
    }
}

private fun MainFragment.applyDrawingModeState(state: MainFragmentState.DrawingModeState) {
    when {
        state.isDrawingEnabled -> {
            showDrawIconActive()
            showDrawLayout()
            hideListOfColors()
        }
        else -> {
            showDrawIconInactive()
            hideDrawLayout()
            hideListOfColors()
        }
    }
    canvasFragment?.setDrawingIsEnabled(state.isDrawingEnabled)
    // Free drawing always keeps the canvas drawable
    if (state.isFreeDrawing) {
        configureFreeDrawing()
        canvasFragment?.setDrawingIsEnabled(true)
    }
}
