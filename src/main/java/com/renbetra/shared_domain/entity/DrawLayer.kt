/*
 * Layer keyed by layerId with current LayerData, previous and redo lists; locked by default.
 */
package com.renbetra.shared_domain.entity

data class DrawLayer(
    val layerId: String,
    val layerData: LayerData? = null,
    val prevLayerData: List<LayerData> = emptyList(),
    val redoLayerData: List<LayerData> = emptyList(),
    val isLocked: Boolean = true
)
