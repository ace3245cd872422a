/*
 * Defines a closed set of events, so a when over MainUiEvent can cover every case without an else
 * branch. Events that carry no data are single objects. The rest are data classes, so two events
 * with equal fields compare equal.
 */
package com.example.feature_edit_project.feature_main.presentation

import com.example.feature_edit_project.feature_brushes.presentation.ColorUi
import com.example.shared_domain.entity.LayerUi
import com.ixtenia.draw_engine.DrawEngine.domain.Layer

/**
 * One-off events from MainViewModel that MainFragment acts on once each.
 */
sealed interface MainUiEvent {
    data object GoToSaveProject : MainUiEvent
    data class SendModel(
        val modelPosition: Int,
        val pathForTattooForModel: String?,
        val canvasWidth: Int,
        val canvasHeight: Int,
    ) : MainUiEvent
    data class SendSelectedColor(val colorHex: String) : MainUiEvent
    data class SetColors(val listOfColors: List<ColorUi>) : MainUiEvent
    data class SetDrawLayers(val layers: List<Layer>) : MainUiEvent
    data class SetListOfLayers(val layers: List<LayerUi>, val isClothesChanged: Boolean) : MainUiEvent
    data class SetRefreshActive(val isRefreshActive: Boolean) : MainUiEvent
    data object ShowTutorial : MainUiEvent
    /**
     * Back and forward layer state is sent as two separate objects rather than as one event with a
     * Boolean.
     */
    data object ShowBackForwardLayerActive : MainUiEvent
    data object ShowBackForwardLayerInactive : MainUiEvent
}
