package com.example.feature_edit_project.feature_main.presentation

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.example.feature_edit_project.feature_main.utils.toEngineLayer
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal suspend fun MainFragment.saveProject() {
    val context = requireContext()
    val layers = retrieveLayersFromCanvas()
    // Layers are read from the canvas before navigating away, while the canvas is still
    // attached.
    viewModel.onSave(context, layers, ::getResultImageFromCanvas)
    navigateToSaveProject()
}

internal suspend fun MainFragment.observeProject() {
    viewModel.project.collect { projectWithElements ->
        if (projectWithElements == null) return@collect

        setModel(
            position = projectWithElements.modelId,
            path = projectWithElements.modelPath,
            canvasWidth = projectWithElements.canvasWidth,
            canvasHeight = projectWithElements.canvasHeight,
        )

        val processedLayers = projectWithElements.drawLayers.map { projectLayer ->
            projectLayer.toEngineLayer(requireContext())
        }

        val isSetLayer = setDrawLayers(processedLayers)

        if (isSetLayer) {
            // Launched separately so the 50 ms wait does not hold up this collector; the
            // undo/redo pair nets to no change in history.
            lifecycleScope.launch {
                // Short pause, then undo/redo so the canvas redraws with the new layers
                delay(50)
                canvasFragment?.undo()
                canvasFragment?.redo()
            }
        }
    }
}

internal suspend fun MainFragment.observeLayersState() {
    viewModel.layersState.collect { layersState ->
        setListOfLayers(layersState.listOfLayers, layersState.isClothesChanged)

        // The forward (redo) controls follow stackLayers, while back, check and refresh follow
        // listOfLayers; both lists are checked on every emission.
        if (layersState.stackLayers.isEmpty()) showForwardStackInactive()
        else showForwardStackActive()

        if (layersState.listOfLayers.isEmpty()) {
            showBackStackInactive()
            showCheckInactive()
            setRefreshActiveValue(false)
        } else {
            showBackStackActive()
            showCheckActive()
            setRefreshActiveValue(true)
        }

        Log.d("Layers", layersState.source)
    }
}

internal suspend fun MainFragment.observeColorsState() {
    viewModel.colorsState.collect { colorsState ->
        setListOfColors(colorsState.listOfColors)
        sendSelectedColor(
            colorsState.listOfColors.firstOrNull { it.isActive }?.color ?: ""
        )
    }
}

internal class DrawingModeCollector(
    private val fragment: MainFragment,
) : FlowCollector<MainFragmentState.DrawingModeState> {
    override suspend fun emit(drawingState: MainFragmentState.DrawingModeState) = with(fragment) {
        if (drawingState.isDrawingEnabled) {
            showDrawIconActive()
            showDrawLayout()
            hideListOfColors()
            hideClothesMenu()
        } else {
            showDrawIconInactive()
            hideDrawLayout()
            hideListOfColors()

            // Outside draw mode, the clothes menu shows only when free drawing is off; the
            // color list is hidden in both modes.
            if (drawingState.isFreeDrawing) {
                hideClothesMenu()
            } else {
                showClothesMenu()
            }
        }
        canvasFragment?.setDrawingIsEnabled(drawingState.isDrawingEnabled)
        // When free drawing is on, the canvas is enabled even if isDrawingEnabled is false, so
        // this call must stay after the previous one to override it.
        if (drawingState.isFreeDrawing) canvasFragment?.setDrawingIsEnabled(true)
    }
}
