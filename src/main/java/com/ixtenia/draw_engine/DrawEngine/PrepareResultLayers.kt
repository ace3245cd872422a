/*
 * Swaps in a new result bitmap built by emptyFrom at the given size, plus a canvas that draws onto
 * it.
 */
package com.ixtenia.draw_engine.DrawEngine

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap

import com.ixtenia.draw_engine.DrawEngine.util.emptyFrom

internal fun DrawViewModel.prepareResultLayers(size: Size) {
    val resultLayer = ImageBitmap.emptyFrom(size)
    resultStartBitmap = resultLayer
    resultStartCanvas = Canvas(resultLayer)
}
