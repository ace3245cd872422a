/*
 * One drawing layer: current data, earlier and redo LayerData lists, locked by default.
 */
package com.example.shared_domain.entity

data class DrawLayer(
    val layerId: String,
    val layerData: LayerData? = null,
    val prevLayerData: List<LayerData> = emptyList(),
    val redoLayerData: List<LayerData> = emptyList(),
    val isLocked: Boolean = true
)
