/*
 * Converts between the draw engine's Layer and the domain DrawLayer. Only each state's bitmap file
 * name crosses over, for the current state and the undo and redo lists alike, and null entries are
 * dropped from those lists. toEngineLayer reloads the bitmap from the temporary layer cache, so a
 * layer whose files are not there comes back with no bitmap and no canvas.
 */
package com.example.feature_edit_project.feature_main.utils

import android.content.Context

import androidx.compose.ui.graphics.Canvas

import com.ixtenia.draw_engine.DrawEngine.domain.Layer
import com.ixtenia.draw_engine.DrawEngine.domain.LayerState
import com.example.shared_domain.entity.DrawLayer
import com.example.shared_domain.entity.LayerData

fun Layer.toDomain(): DrawLayer {
    return DrawLayer(
        layerId = layerId,
        layerData = toLayerData(layerState),
        prevLayerData = prevLayerStates.mapNotNull { toLayerData(it) },
        redoLayerData =redoLayerStates.mapNotNull { toLayerData(it) },
        isLocked = isLocked
    )
}

private fun toLayerData(state: LayerState?): LayerData? {
    return state?.let {
        LayerData(layerBitmapFileName = it.cachedBitmapFileName)
    }
}

private fun toLayerState(data: LayerData?): LayerState? {
    return data?.let {
        LayerState(it.layerBitmapFileName)
    }
}

suspend fun DrawLayer.toEngineLayer(context: Context): Layer {
    val bitmap = LayersCacheManager.getLayerBitmapFromCache(context, layerId, layerData?.layerBitmapFileName)
    // The canvas draws straight into the loaded bitmap, which is why the loader decodes it as
    // mutable.
    val canvas = bitmap?.let { Canvas(it) }
    return Layer(
        layerId = layerId,
        isLocked = isLocked,
        layerState = toLayerState(layerData),
        layerBitmap = bitmap,
        layerCanvas = canvas,
        prevLayerStates = prevLayerData.mapNotNull { toLayerState(it) }.toMutableList(),
        redoLayerStates = redoLayerData.mapNotNull { toLayerState(it) }.toMutableList()
    )
}
