package com.renbetra.shared_data.project.data.projects

import com.renbetra.shared_domain.entity.DrawLayer
import com.renbetra.shared_domain.entity.LayerUi
import com.renbetra.shared_domain.entity.ProjectPreviewUi
import com.renbetra.shared_domain.entity.ProjectUi

data class ProjectEntity(
    val id: String = "",
    val previewPath: String="",
    val name: String = "",
    val modelPosition: Int = 0,
    val modelPath: String = "",
    val clotsLayersFileNames: List<String>,
    val drawLayers: List<DrawLayer>
) {
    /**
     * The layers are copied into a new mutable list; clotsLayersFileNames is not read here, so
     * turning those names into layers is the caller's job.
     */
    fun toDomain(layers: List<LayerUi>): ProjectUi =
        ProjectUi(
            name = name,
            previewPath = previewPath,
            layers = layers.toMutableList(),
            drawLayers = drawLayers,
            id = id,
            modelId = modelPosition,
            modelPath = modelPath
        )
    companion object {
        fun from(domain: ProjectUi, layerFileNames: List<String>): ProjectEntity =
            ProjectEntity(
                id = domain.id,
                previewPath = domain.previewPath,
                name = domain.name,
                modelPath = domain.modelPath,
                modelPosition = domain.modelId,
                clotsLayersFileNames = layerFileNames,
                drawLayers = domain.drawLayers
            )
    }

    /**
     * Keeps only id, preview path and name.
     */
    fun toPreview(): ProjectPreviewUi  =
        ProjectPreviewUi(
            id = id,
            previewPath = previewPath,
            name = name
        )
}
