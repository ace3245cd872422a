/*
 * Holds a whole project: layers, draw layers, model fields and canvas size; every property has a
 * default, with the canvas at 1024 by 2048.
 */
package com.example.shared_domain.entity

data class ProjectUi(
    val name: String = "",
    val previewPath: String = "",
    val layers: List<LayerUi> = mutableListOf(),
    val drawLayers: List<DrawLayer> = listOf(),
    val id: String = "",
    val modelId: Int = 0,
    val modelPath: String = "",
    val modelType: String = "",
    val canvasWidth: Int = 1024,
    val canvasHeight: Int = 2048,
    val sketchType: String = ""
)
