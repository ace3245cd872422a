package com.example.shared_data.project.data.projects

import com.example.shared_domain.entity.DrawLayer
import com.example.shared_domain.entity.LayerUi
import com.example.shared_domain.entity.ProjectPreviewUi
import com.example.shared_domain.entity.ProjectUi

/**
 * Persisted form of a project; layer bitmaps are referenced only by file name in
 * clotsLayersFileNames, not stored inline.
 */
data class ProjectEntity(
    val id: String = "",
    val previewPath: String = "",
    val name: String = "",
    val modelPosition: Int = 0,
    val modelPath: String = "",
    val clotsLayersFileNames: List<String>,
    val drawLayers: List<DrawLayer>,
    val sketchType: String = ""
) {
    /**
     * Layers are loaded separately and passed in; clotsLayersFileNames is not used here, and the
     * list is copied into a mutable one.
     */
    fun toDomain(layers: List<LayerUi>): ProjectUi = ProjectUi(
        name = name,
        previewPath = previewPath,
        layers = layers.toMutableList(),
        drawLayers = drawLayers,
        id = id,
        modelId = modelPosition,
        modelPath = modelPath,
        sketchType = sketchType
    )

    fun toPreview(): ProjectPreviewUi = ProjectPreviewUi(
        projectId = id,
        previewPath = previewPath,
        name = name
    )

    companion object {
        fun from(domain: ProjectUi, layerFileNames: List<String>): ProjectEntity = ProjectEntity(
            id = domain.id,
            previewPath = domain.previewPath,
            name = domain.name,
            modelPosition = domain.modelId,
            modelPath = domain.modelPath,
            clotsLayersFileNames = layerFileNames,
            drawLayers = domain.drawLayers,
            sketchType = domain.sketchType
        )
    }
}
