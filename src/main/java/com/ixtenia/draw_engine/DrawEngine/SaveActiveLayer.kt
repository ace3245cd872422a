/*
 * Saves the active layer's bitmap through saveToStorage, under the cache root folder and the layer
 * id, named from the given state's cachedBitmapFileName; a layer without a bitmap saves nothing.
 */
package com.ixtenia.draw_engine.DrawEngine

import com.ixtenia.draw_engine.DrawEngine.DrawConstants.CACHE_LAYERS_ROOT_FOLDER
import com.ixtenia.draw_engine.DrawEngine.domain.Layer
import com.ixtenia.draw_engine.DrawEngine.domain.LayerState
import com.ixtenia.draw_engine.DrawEngine.util.saveToStorage

internal suspend fun DrawViewModel.saveActiveLayer(activeLayer: Layer, newLayerState: LayerState) {
    activeLayer.layerBitmap?.let { bitmap ->
        saveToStorage(
            bitmap,
            context,
            CACHE_LAYERS_ROOT_FOLDER,
            activeLayer.layerId,
            newLayerState.cachedBitmapFileName
        )
    }
}
