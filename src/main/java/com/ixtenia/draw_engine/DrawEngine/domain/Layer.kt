/*
 * Describes one drawing layer: display settings, its current LayerState, an optional bitmap and
 * canvas, and two mutable LayerState lists.
 */
package com.ixtenia.draw_engine.DrawEngine.domain

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap
import java.util.UUID

/**
 * The default layerId embeds a random UUID, so each default-built layer gets a distinct id.
 */
data class Layer (
    val layerId: String = "drawing_layer_${UUID.randomUUID()}",
    val alpha: Float = 1f,
    val isVisible: Boolean = true,
    val isLocked: Boolean = false,
    var layerState: LayerState? = null,
    var layerBitmap: ImageBitmap? = null,
    var layerCanvas: Canvas? = null,
    val prevLayerStates: MutableList<LayerState> = mutableListOf(),
    val redoLayerStates: MutableList<LayerState> = mutableListOf(),
    val name: String = "Layer 1",
)
