/*
 * Shared names for the layer cache folders, the result layer id and the drawing-layer prefix.
 */
package com.ixtenia.draw_engine.DrawEngine

object DrawConstants {

    const val CACHE_LAYERS_ROOT_FOLDER = "layers_temp"
    const val LAYERS_DIRECTORY_NAME = "layers"
    const val RESULT_LAYER_ID = "result_layer_id"
    const val DRAWING_LAYER_PREFIX = "drawing_layer"
}
