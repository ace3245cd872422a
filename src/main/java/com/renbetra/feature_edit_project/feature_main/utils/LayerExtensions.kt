/*
 * Converts layers between the draw engine's Layer and the shared DrawLayer entity. Going to the
 * domain keeps only the id, the lock flag and the cached bitmap file name of the current, undo and
 * redo states. Going back rebuilds those states, reloads the bitmap from LayersCacheManager and
 * wraps it in a new Compose Canvas. The private helpers map one state each way and pass null
 * through.
 */
package com.renbetra.feature_edit_project.feature_main.utils

import android.content.Context

import androidx.compose.ui.graphics.Canvas

import com.ixtenia.draw_engine.DrawEngine.domain.Layer
import com.ixtenia.draw_engine.DrawEngine.domain.LayerState
import com.renbetra.shared_domain.entity.DrawLayer
import com.renbetra.shared_domain.entity.LayerData

/**
 * An undo or redo entry is dropped by mapNotNull only when it is itself null, because the helper
 * returns null just for null input.
 */
fun Layer.toDomain(): DrawLayer {
    return DrawLayer(
        layerId = this.layerId,
        layerData = this.layerState?.toLayerData(),
        prevLayerData = this.prevLayerStates.mapNotNull { it.toLayerData() },
        redoLayerData = this.redoLayerStates.mapNotNull { it.toLayerData() },
        isLocked = this.isLocked
    )
}

/**
 * Suspends while the bitmap is loaded, using the current state's file name or null when layerData
 * is null. A null bitmap leaves both currentBitmap and currentCanvas null.
 */
suspend fun DrawLayer.toEngineLayer(context: Context): Layer {
    val bitmap = LayersCacheManager.getLayerBitmapFromCache(
        context = context,
        layerId = layerId,
        bitmapFileName = layerData?.layerBitmapFileName
    )

    // Drawing on currentCanvas writes into currentBitmap, because the Canvas wraps that same
    // bitmap.
    return Layer(
        layerId = this.layerId,
        layerState = this.layerData?.toLayerState(),
        prevLayerStates = this.prevLayerData.mapNotNull { it.toLayerState() }.toMutableList(),
        redoLayerStates = this.redoLayerData.mapNotNull { it.toLayerState() }.toMutableList(),
        currentBitmap = bitmap,
        currentCanvas = bitmap?.let { Canvas(it) },
        isLocked = this.isLocked
    )
}

/**
 * A null receiver yields null, so a layer without a current state gets null layerData.
 */
private fun LayerState?.toLayerData(): LayerData? {
    if (this != null) {
        return LayerData(layerBitmapFileName = this.cachedBitmapFileName)
    }
    return null
}

private fun LayerData?.toLayerState(): LayerState? {
    if (this != null) {
        return LayerState(cachedBitmapFileName = this.layerBitmapFileName)
    }
    return null
}
