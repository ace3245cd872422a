/*
 * Erases the result bitmap to transparent, then draws each visible layer that has a bitmap onto
 * the canvas at that layer's alpha, in list order so later layers land on top; redraw passes a
 * canvas that draws into that same bitmap.
 */
package com.ixtenia.draw_engine.DrawEngine

import android.graphics.Color

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.nativeCanvas

import com.ixtenia.draw_engine.DrawEngine.util.drawLayer

internal fun DrawViewModel.redrawLayers(bitmap: ImageBitmap, canvas: Canvas) {
    bitmap.asAndroidBitmap().eraseColor(Color.TRANSPARENT)
    layers.value.forEach { layer ->
        if (layer.isVisible) {
            layer.layerBitmap?.let { layerBitmap ->
                canvas.nativeCanvas.drawLayer(
                    layerBitmap.asAndroidBitmap(),
                    layer.alpha
                )
            }
        }
    }
}
