/*
 * Defines the state variants of the main fragment, each an immutable data class: layers, colors,
 * clothing types and drawing mode. Defaults are empty lists and false flags, except
 * isClothesChanged, which starts true.
 */
package com.example.feature_edit_project.feature_main.presentation

import com.example.feature_edit_project.feature_brushes.presentation.ColorUi
import com.example.feature_edit_project.feature_main.domain.ClotheTypeUi
import com.example.shared_domain.entity.LayerUi

sealed interface MainFragmentState {

    /**
     * In each variant changeFlag is part of data-class equality, so flipping it makes an otherwise
     * identical state compare unequal.
     */
    data class LayersState(
        val listOfLayers : List<LayerUi> = listOf(),
        val stackLayers : List<LayerUi> = emptyList(),
        val changeFlag : Boolean = false,
        val isClothesChanged : Boolean = true,
        val source : String = ""
    ) : MainFragmentState

    data class ColorsState(
        val listOfColors : List<ColorUi> = listOf(),
        val changeFlag : Boolean = false
    ) : MainFragmentState

    data class ClothTypesState(
        val clothTypes : List<ClotheTypeUi> = listOf(),
        val changeFlag : Boolean = false
    ) : MainFragmentState

    data class DrawingModeState(
        val isFreeDrawing : Boolean = false,
        val isDrawingEnabled : Boolean = false,
        val changeFlag : Boolean = false,
    ) : MainFragmentState
}
