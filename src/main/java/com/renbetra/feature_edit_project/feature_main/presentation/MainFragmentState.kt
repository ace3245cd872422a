/*
 * Holds the state variants the main screen can be in (layers, colors, cloth types and drawing
 * mode), each a data class under one sealed interface so a `when` over them can be exhaustive.
 */
package com.renbetra.feature_edit_project.feature_main.presentation

import com.renbetra.feature_edit_project.feature_brushes.presentation.ColorUi
import com.renbetra.feature_edit_project.feature_main.domain.ClotheTypeUi
import com.renbetra.shared_domain.entity.LayerUi

sealed interface MainFragmentState {
    /**
     * Every field has a default, so LayersState() is an empty state. As a data class, two
     * instances with equal lists and an equal changeFlag compare equal, so only flipping
     * changeFlag makes them differ.
     */
    data class LayersState(
        val listOfLayers: List<LayerUi> = emptyList(),
        val stackLayers: List<LayerUi> = emptyList(),
        val changeFlag: Boolean = false,
    ) : MainFragmentState

    data class ColorsState(
        val listOfColors: List<ColorUi> = emptyList(),
        val changeFlag: Boolean = false,
    ) : MainFragmentState

    data class ClothTypesState(
        val clothTypes: List<ClotheTypeUi> = emptyList(),
        val changeFlag: Boolean = false,
    ) : MainFragmentState

    /**
     * Both drawing flags default to false, so DrawingModeState() describes drawing as off.
     */
    data class DrawingModeState(
        val isFreeDrawing: Boolean = false,
        val isDrawingEnabled: Boolean = false,
        val changeFlag: Boolean = false,
    ) : MainFragmentState
}
