package com.example.shared_data.project.data.projects

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.example.shared_domain.entity.DrawLayer
import com.example.shared_domain.entity.LayerUi
import com.example.shared_domain.entity.ProjectPreviewUi
import com.example.shared_domain.entity.ProjectUi

@Entity(tableName = "projects")
data class ProjectEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: String = "",
    @ColumnInfo(name = "preview_path")
    val previewPath: String = "",
    @ColumnInfo(name = "name")
    val name: String = "",
    @ColumnInfo(name = "model_position")
    val modelPosition: Int = 0,
    @ColumnInfo(name = "model_path")
    val modelPath: String = "",
    @ColumnInfo(name = "cloth_layers")
    val clotsLayersFileNames: List<String>,
    @ColumnInfo(name = "draw_layers")
    val drawLayers: List<DrawLayer>,
    @ColumnInfo(name = "sketch_type")
    val sketchType: String = ""
) {
    /**
     * The row's clotsLayersFileNames are not read here, so the caller must rebuild the layers;
     * they are copied into a new mutable list.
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
        id = id,
        previewUri = previewPath,
        name = name
    )

    companion object {
        // modelId is stored in the model_position column, and the domain layers themselves are
        // dropped.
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
