/*
 * Draws layer bitmaps onto canvases scaled to fit and centred, and maps view-sized stroke bitmaps
 * back onto layer canvases. It also implements edits to the layer list: drag reordering, alpha,
 * visibility, lock, rename, copy, delete, merge, flatten and undo/redo. List operations return a
 * new list, or the receiver unchanged when the index or bitmap is missing, but merges and history
 * steps also mutate the Layer objects they touch. Copy, merge and result composition save bitmaps
 * through saveToStorage under "layers_temp", keyed by layer id and the state's
 * cachedBitmapFileName, and undo/redo read those files back with getBitmapFromStorage. Index 0 is
 * drawn first, so it is the bottom of the stack.
 */
package com.ixtenia.draw_engine.DrawEngine.util

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.core.graphics.createBitmap
import androidx.core.graphics.scale

import com.ixtenia.draw_engine.DrawEngine.domain.Layer
import com.ixtenia.draw_engine.DrawEngine.domain.LayerState

import java.util.UUID

import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Draws the layer aspect-fit into this canvas with the given alpha: scale is the smaller of the
 * two canvas/layer ratios, so the whole layer fits and one axis may keep margins, and the result
 * is centred. Example: a 2000x1000 layer on a 1000x1000 canvas gives scale 0.5, a 1000x500 target
 * and a top offset of (1000-500)/2 = 250.
 */
fun android.graphics.Canvas.drawLayer(layer: android.graphics.Bitmap, alpha: Float) {
    val layerWidth = layer.width.toFloat()
    val layerHeight = layer.height.toFloat()

    val paint = Paint().apply { this.alpha = alpha }

    val viewWidth = this.width.toFloat()
    val viewHeight = this.height.toFloat()
    val widthScale = viewWidth / layerWidth
    val heightScale = viewHeight / layerHeight
    val scale = min(widthScale, heightScale)

    val targetWidth = (layerWidth * scale).roundToInt()
    val targetHeight = (layerHeight * scale).roundToInt()

    // When rounding gives back the layer's own size, scaling is skipped; the offsets still centre
    // the bitmap on whichever axis has spare room.
    if (targetWidth == layer.width && targetHeight == layer.height) {
        // No scaling needed — draw directly
        this.drawBitmap(
            layer,
            ((this.width - layer.width) / 2).toFloat(),
            ((this.height - layer.height) / 2).toFloat(),
            paint.asFrameworkPaint()
        )
    } else {
        // Reuse the cached scaled bitmap when source and target sizes match
        val scaledBitmap: android.graphics.Bitmap
        // The cache holds one entry keyed by source and target sizes. On a hit the layer's pixels
        // may differ from last time, so the cached bitmap is refilled rather than drawn as it is.
        val cached = cachedScaledBitmap
        if (cached != null &&
            cachedScaleSrcWidth == layer.width &&
            cachedScaleSrcHeight == layer.height &&
            cachedScaleTargetWidth == targetWidth &&
            cachedScaleTargetHeight == targetHeight &&
            !cached.isRecycled
        ) {
            scaledBitmap = cached
            // Clear and redraw into the cached bitmap
            val canvas = android.graphics.Canvas(scaledBitmap)
            // CLEAR wipes the old pixels; without it, transparent areas of the new layer would
            // show the previously scaled content.
            canvas.drawColor(
                android.graphics.Color.TRANSPARENT,
                android.graphics.PorterDuff.Mode.CLEAR
            )
            canvas.drawBitmap(
                layer,
                null,
                android.graphics.Rect(0, 0, targetWidth, targetHeight),
                null
            )
        } else {
            // On a miss a new scaled bitmap is made, and it replaces the single cached entry along
            // with its four size keys.
            scaledBitmap = layer.scale(targetWidth, targetHeight)
            cachedScaledBitmap = scaledBitmap
            cachedScaleSrcWidth = layer.width
            cachedScaleSrcHeight = layer.height
            cachedScaleTargetWidth = targetWidth
            cachedScaleTargetHeight = targetHeight
        }
        this.drawBitmap(
            scaledBitmap,
            ((this.width - scaledBitmap.width) / 2).toFloat(),
            ((this.height - scaledBitmap.height) / 2).toFloat(),
            paint.asFrameworkPaint()
        )
    }
}

/**
 * Single-entry cache used only by drawLayer; being file-level, it is shared by every canvas and
 * layer, so calls with alternating sizes replace it each time.
 */
private var cachedScaledBitmap: android.graphics.Bitmap? = null
private var cachedScaleSrcWidth = 0
private var cachedScaleSrcHeight = 0
private var cachedScaleTargetWidth = 0
private var cachedScaleTargetHeight = 0

/**
 * Works as the inverse of drawLayer: it treats stroke as a bitmap that the layer was drawn into
 * aspect-fit and centred, and stretches it so that centred region lands exactly on this
 * layer-sized canvas.
 */
fun android.graphics.Canvas.drawStrokeOnLayer(
    stroke: android.graphics.Bitmap,
    paint: android.graphics.Paint,
) {
    val initialStrokeWidth = stroke.width.toFloat()
    val initialStrokeHeight = stroke.height.toFloat()

    // scale is the smaller ratio of stroke size to canvas size, so the canvas size times scale is
    // the largest canvas-shaped region that fits inside the stroke bitmap.
    val widthScale = initialStrokeWidth / this.width.toFloat()
    val heightScale = initialStrokeHeight / this.height.toFloat()
    val scale = min(widthScale, heightScale)

    val image = this.width.toFloat() * scale
    val strokeScaledWidth = image.roundToInt()

    val smallImage = this.height.toFloat() * scale
    val strokeScaledHeight = smallImage.roundToInt()

    // Example: a 1000x1000 stroke onto a 2000x1000 canvas gives scale 0.5, a 1000x500 region,
    // offsets 0 and 250, and scaleX = scaleY = 2.
    val offsetX = ((stroke.width - strokeScaledWidth) / 2)
    val offsetY = ((stroke.height - strokeScaledHeight) / 2)

    val scaleX = this.width / strokeScaledWidth.toFloat()
    val scaleY = this.height / strokeScaledHeight.toFloat()

    // The destination starts at minus the offset times the scale, so the margins fall outside the
    // canvas; in the example dst is (0, -500, 2000, 1500), which maps stroke rows 250..750 onto
    // canvas rows 0..1000.
    this.drawBitmap(
        /* bitmap = */ stroke,
        /* src = */ null,
        /* dst = */ android.graphics.RectF(
            -offsetX * scaleX,
            -offsetY * scaleY,
            (stroke.width - offsetX) * scaleX,
            (stroke.height - offsetY) * scaleY,
        ),
        /* paint = */ paint,
    )
}

/**
 * Reorders layers by long-press drag. The vertical drag total is compared with running sums of
 * item sizes to decide how many slots to move. layerSizes maps list index to item size, and
 * indices without an entry are skipped and add nothing to the sum.
 */
suspend fun PointerInputScope.handleLayerDragging(
    layerDragAmount: MutableState<Float>,
    layers: MutableState<List<Layer>>,
    activeLayerIndex: MutableState<Int>,
    currentIndex: Int,
    layerSizes: Map<Int, Int>,
    paddingValue: Int,
) {
    // layerDragAmount gathers y movement divided by density over the whole gesture; positive
    // values mean a downward drag.
    detectDragGesturesAfterLongPress(
        onDragStart = {
            activeLayerIndex.value = currentIndex
        },
        onDragEnd = {
            var newIndex = currentIndex

            if (layerDragAmount.value > 0) {
                // Dragging down walks from the dragged item to the end, adding each item's size
                // plus half the padding, and moves one slot for every running sum the drag
                // exceeds. Example: sizes 100, padding 20, drag 230 passes 110 and 220, so
                // newIndex rises by 2.
                val layersCount = layers.value.lastIndex

                var sum = 0
                for (i in currentIndex..layersCount) {
                    sum += (layerSizes[i] ?: continue) + paddingValue / 2
                    if (layerDragAmount.value > sum) {
                        newIndex++
                    }
                }
            } else {
                // Dragging up, or not at all, sums from the last index down to 0, and each passed
                // sum moves one slot lower; a zero drag passes none. Afterwards the layer is
                // reinserted at newIndex, clamped to 0..size of the shortened list, and the drag
                // total is reset so the next gesture starts from 0.
                val layersCount = layers.value.lastIndex
                var sum = 0
                for (i in layersCount downTo 0) {
                    sum += (layerSizes[i] ?: continue) + paddingValue / 2
                    if (abs(layerDragAmount.value) > sum) {
                        newIndex--
                    }
                }
            }

            val currentList = layers.value.toMutableList()
            val removedLayer = currentList.removeAt(currentIndex)
            val clampedNewIndex = newIndex.coerceIn(0, currentList.lastIndex + 1)
            currentList.add(clampedNewIndex, removedLayer)
            activeLayerIndex.value = clampedNewIndex
            layers.value = currentList

            layerDragAmount.value = 0f
        },
        onDrag = { _, dragAmount ->
            layerDragAmount.value += dragAmount.y / density
        },
    )
}

/**
 * Returns a new list with a copied layer carrying the alpha in the same slot, or the receiver
 * unchanged if the index is out of range.
 */
fun List<Layer>.setAlpha(
    activeLayerIndex: Int,
    alpha: Float,
): List<Layer> {
    val mutable = this.toMutableList()
    val layer = mutable.getOrNull(activeLayerIndex) ?: return this

    val layerState = layer.layerState
    // The paint is changed in place, and the same LayerState object goes into the copy, so the
    // layer held by the old list sees the new paint alpha too.
    layerState?.paint?.alpha = alpha

    val newLayer = layer.copy(alpha = alpha, layerState = layerState)
    mutable.removeAt(activeLayerIndex)
    mutable.add(activeLayerIndex, newLayer)

    return mutable
}

/**
 * Uses the same replace-at-index pattern as setAlpha, changing only isVisible; mergeAll and
 * getResultLayer skip layers whose isVisible is false.
 */
fun List<Layer>.setVisibility(
    activeLayerIndex: Int,
    isVisible: Boolean,
): List<Layer> {
    val mutable = this.toMutableList()
    val layer = mutable.getOrNull(activeLayerIndex) ?: return this

    val newLayer = layer.copy(isVisible = isVisible)
    mutable.removeAt(activeLayerIndex)
    mutable.add(activeLayerIndex, newLayer)

    return mutable
}

/**
 * Uses the same replace-at-index pattern, changing only isLocked.
 */
fun List<Layer>.setLocked(
    activeLayerIndex: Int,
    isLocked: Boolean,
): List<Layer> {
    val mutable = this.toMutableList()
    val layer = mutable.getOrNull(activeLayerIndex) ?: return this

    val newLayer = layer.copy(isLocked = isLocked)
    mutable.removeAt(activeLayerIndex)
    mutable.add(activeLayerIndex, newLayer)

    return mutable
}

/**
 * Duplicates the active layer into a fresh mutable bitmap with its own canvas, a new UUID and
 * empty undo and redo lists, then saves it and inserts it at index 0, the bottom of the stack. The
 * receiver comes back unchanged if the index is out of range, the layer has no bitmap, or the copy
 * fails.
 */
suspend fun List<Layer>.copyLayer(
    context: android.content.Context,
    activeLayerIndex: Int,
): List<Layer> {
    val mutable = this.toMutableList()
    val layer = mutable.getOrNull(activeLayerIndex) ?: return this

    val layerBitmap =
        layer.layerBitmap ?: return this
    // The copy must be mutable (true) because the new canvas draws into it; Bitmap.copy returns
    // null when it cannot convert.
    val originalBitmap = layerBitmap.asAndroidBitmap()
    val copyBitmap =
        originalBitmap.copy(android.graphics.Bitmap.Config.ARGB_8888, true)?.asImageBitmap() ?: return this

    val layerCanvas = Canvas(copyBitmap)

    // New layer state keeps the source layer's paint
    val newLayerState = LayerState(paint = layer.layerState?.paint)

    // Create a new layer with a new ID and empty undo/redo history
    val newLayer =
        layer.copy(
            layerId = UUID.randomUUID().toString(),
            name = layer.name,
            layerState = newLayerState,
            layerBitmap = copyBitmap,
            layerCanvas = layerCanvas,
            prevLayerStates = mutableListOf(),
            redoLayerStates = mutableListOf()
        )

    // Save the new layer's bitmap into storage
    withContext(Dispatchers.IO) {
        // Saving under the new id gives the duplicate its own stored file, separate from the
        // source layer's files.
        saveToStorage(
            copyBitmap,
            context,
            "layers_temp",
            newLayer.layerId,
            newLayerState.cachedBitmapFileName,
        )
    }

    try {
        mutable.add(0, newLayer)
    } catch (e: IndexOutOfBoundsException) {
        mutable.add(newLayer)
    }

    return mutable
}

/**
 * Draws the layer at mergeLayerIndex over the active layer's pixels, scaled to fit and with that
 * layer's alpha, then drops it from the list. The active Layer object itself is changed: its old
 * state is pushed for undo, it gets a fresh LayerState, and its bitmap is saved under that state's
 * file name.
 */
suspend fun List<Layer>.mergeWith(
    context: android.content.Context,
    activeLayerIndex: Int,
    mergeLayerIndex: Int,
): List<Layer> {
    val mutable = this.toMutableList()
    val activeLayer = mutable.getOrNull(activeLayerIndex) ?: return this
    val mergeLayer = mutable.getOrNull(mergeLayerIndex) ?: return this

    val mergeLayerBitmap =
        mergeLayer.layerBitmap ?: return this
    // A merge layer with a null state or paint stops the merge before anything is changed.
    mergeLayer.layerState?.paint ?: return this

    // The state is pushed before drawing so that undo can later load the pre-merge bitmap stored
    // for it.
    activeLayer.layerState?.let { activeLayer.prevLayerStates.add(it) }
    activeLayer.layerCanvas?.nativeCanvas?.drawLayer(mergeLayerBitmap.asAndroidBitmap(), mergeLayer.alpha)

    val newLayerState = LayerState()
    activeLayer.layerState = newLayerState

    // If the active layer has no bitmap, the save is skipped but the merge still goes ahead.
    withContext(Dispatchers.IO) {
        val bitmap = activeLayer.layerBitmap ?: return@withContext
        saveToStorage(
            bitmap,
            context,
            "layers_temp",
            activeLayer.layerId,
            newLayerState.cachedBitmapFileName,
        )
    }

    // Only mergeLayerIndex is removed; if it lies below the active index, the active layer shifts
    // down one slot in the returned list.
    mutable.removeAt(mergeLayerIndex)

    return mutable
}

/**
 * Flattens every visible layer into the active layer and returns a list holding only that layer.
 * Each merged layer is a separate undo step: push the state, draw, set a new LayerState with that
 * layer's paint, then save. Hidden layers and layers without bitmaps are dropped without being
 * drawn.
 */
suspend fun List<Layer>.mergeAll(
    context: android.content.Context,
    activeLayerIndex: Int,
): List<Layer> {
    val mutable = this.toMutableList()
    val activeLayer = mutable.getOrNull(activeLayerIndex) ?: return this
    // Example: layers [A, B, C, D] with active index 2 give lowerLayers [A, B] and the order B, A,
    // D, which rebuilds the stack as A, B, C, D.
    val lowerLayers = mutable.take(activeLayerIndex)
    // Layers below the active one come first, nearest first, so each goes beneath the result so far.
    val allOtherLayers = lowerLayers.asReversed() + mutable.drop(activeLayerIndex + 1)

    // Without a canvas nothing can be drawn, so the list is returned unchanged.
    activeLayer.layerCanvas ?: return this

    for (layer in allOtherLayers.filter { it.isVisible }) {
        val layerBitmap = layer.layerBitmap ?: continue

        activeLayer.layerState?.let { activeLayer.prevLayerStates.add(it) }

        // For a lower layer, a read-only copy of the result so far is taken. Membership is decided
        // by identity (===) rather than equals, so an upper layer that is equal by value is not
        // treated as lower.
        val above =
            if (lowerLayers.any { it === layer }) {
                activeLayer.layerBitmap?.asAndroidBitmap()?.copy(android.graphics.Bitmap.Config.ARGB_8888, false)
            } else {
                null
            }
        if (above != null) {
            // Clearing, drawing the lower layer, then putting the saved copy back at 0,0 places
            // the lower layer beneath everything merged so far.
            activeLayer.layerCanvas?.nativeCanvas?.apply {
                drawColor(android.graphics.Color.TRANSPARENT, android.graphics.PorterDuff.Mode.CLEAR)
                drawLayer(layerBitmap.asAndroidBitmap(), layer.alpha)
                drawBitmap(above, 0f, 0f, null)
            }
            // The temporary copy is recycled at once, since its pixels are already on the canvas.
            above.recycle()
        } else {
            activeLayer.layerCanvas?.nativeCanvas?.drawLayer(layerBitmap.asAndroidBitmap(), layer.alpha)
        }

        // The new state takes the merged layer's paint, or a fresh Paint if that layer has none.
        val layerPaint = layer.layerState?.paint ?: Paint()
        val layerState =
            LayerState(
                paint = layerPaint,
            )
        activeLayer.layerState = layerState

        // Saving on every pass gives each intermediate result a file that undo can load.
        withContext(Dispatchers.IO) {
            val bitmap = activeLayer.layerBitmap ?: return@withContext
            saveToStorage(
                bitmap,
                context,
                "layers_temp",
                activeLayer.layerId,
                layerState.cachedBitmapFileName,
            )
        }
    }

    // Clear the list and keep only the active layer
    mutable.clear()
    // The same active Layer object is kept, and its history now holds one state per merged layer.
    mutable.add(0, activeLayer)

    return mutable
}

/**
 * An out-of-range index returns the receiver unchanged; otherwise later indices shift down by one.
 */
fun List<Layer>.deleteLayer(activeLayerIndex: Int): List<Layer> {
    if (activeLayerIndex !in 0..this.lastIndex) return this

    val mutable = this.toMutableList()
    mutable.removeAt(activeLayerIndex)

    return mutable
}

/**
 * Uses the same replace-at-index pattern, changing only the name; empty or duplicate names are
 * accepted as given.
 */
fun List<Layer>.changeLayerName(
    activeLayerIndex: Int,
    newName: String,
): List<Layer> {
    val mutable = this.toMutableList()
    val layer = mutable.getOrNull(activeLayerIndex) ?: return this

    val newLayer = layer.copy(name = newName)
    mutable.removeAt(activeLayerIndex)
    mutable.add(activeLayerIndex, newLayer)

    return mutable
}

/**
 * Composites every visible layer, in list order from index 0 up, into a new bitmap and returns it
 * as a new layer built from a copy of the last layer. The list must not be empty, because last()
 * throws NoSuchElementException. If the last layer has no bitmap, its plain copy is returned and
 * nothing is drawn or saved.
 */
suspend fun List<Layer>.getResultLayer(context: android.content.Context): Layer {
    val resultLayer = last().copy()

    val resultLayerBitmap =
        resultLayer.layerBitmap ?: return resultLayer
    // The output size comes from the first layer whose id lacks the result_layer_id marker, so
    // earlier result layers do not set it. If no such layer exists or it has no bitmap, the last
    // layer's bitmap sets the size.
    val newResultLayerBitmap: ImageBitmap =
        this
            .firstOrNull { !it.layerId.contains("result_layer_id") }
            ?.layerBitmap ?: resultLayerBitmap

    // The pixel config follows the last layer, falling back to ARGB_8888 when Bitmap.config is
    // null.
    val resultBitmap =
        createBitmap(
            newResultLayerBitmap.width,
            newResultLayerBitmap.height,
            resultLayerBitmap.asAndroidBitmap().config ?: android.graphics.Bitmap.Config.ARGB_8888,
        )

    val resultCanvas = Canvas(resultBitmap.asImageBitmap())

    val resultLayerState = resultLayer.layerState ?: LayerState()

    // The id is the current time in milliseconds followed by the marker, which is what the size
    // lookup above filters on.
    val updatedResultLayer =
        resultLayer.copy(
            layerId = "${System.currentTimeMillis()}result_layer_id",
            layerState = resultLayerState,
            layerBitmap = resultBitmap.asImageBitmap(),
            layerCanvas = resultCanvas,
        )

    // Draw every visible layer onto the result bitmap
    for (layer in this.filter { it.isVisible }) {
        val layerBitmap = layer.layerBitmap ?: continue
        // drawLayer scales each layer to fit and centres it, so layers of other sizes are
        // letterboxed inside the result.
        resultCanvas.nativeCanvas.drawLayer(layerBitmap.asAndroidBitmap(), layer.alpha)
    }

    withContext(Dispatchers.IO) {
        saveToStorage(
            resultBitmap.asImageBitmap(),
            context,
            "layers_temp",
            updatedResultLayer.layerId,
            resultLayerState.cachedBitmapFileName,
        )
    }

    return updatedResultLayer
}

/**
 * Steps the active layer back one state: the current state goes onto the redo list, the last
 * previous state is popped, and the layer is replaced by a copy showing that state's stored bitmap
 * on a new canvas. An out-of-range index, empty history, a null current state or a missing file
 * each return without changing anything.
 */
suspend fun undo(
    context: android.content.Context,
    layers: MutableState<List<Layer>>,
    activeLayerIndex: MutableState<Int>,
) {
    val mutable = layers.value.toMutableList()
    try {
        val idx = activeLayerIndex.value
        if (idx !in 0..mutable.lastIndex) return
        val originalLayer = mutable[idx]
        if (originalLayer.prevLayerStates.isEmpty()) return

        val layerCopy = originalLayer.copy()

        // The copy shares the history lists, so they change only once the bitmap has loaded.
        val currentState = originalLayer.layerState ?: return
        val prevState = layerCopy.prevLayerStates.lastOrNull() ?: return
        val prevBitmap = getBitmapFromStorage(context, "layers_temp", layerCopy.layerId, prevState.cachedBitmapFileName) ?: return
        layerCopy.redoLayerStates.add(currentState)
        layerCopy.prevLayerStates.removeAt(layerCopy.prevLayerStates.lastIndex)

        // The restored layer keeps the same layerId, which is the key the stored bitmaps are
        // looked up by.
        val restored = layerCopy.copy(
            layerState = prevState,
            layerBitmap = prevBitmap,
            layerCanvas = Canvas(prevBitmap),
        )

        mutable.removeAt(activeLayerIndex.value)
        mutable.add(activeLayerIndex.value, restored)
    } catch (e: Exception) {
        // An exception is only printed, and the list is still written back below; the early
        // returns above skip that write.
        e.printStackTrace()
    }
    layers.value = mutable
}

/**
 * Mirrors undo: the current state goes onto prevLayerStates, the last redo state is popped and its
 * stored bitmap is shown. Unlike undo, the list is written back inside the try, so an exception
 * leaves layers unchanged.
 */
suspend fun redo(
    context: android.content.Context,
    layers: MutableState<List<Layer>>,
    activeLayerIndex: MutableState<Int>,
) {
    try {
        val mutable = layers.value.toMutableList()
        val idx = activeLayerIndex.value
        if (idx !in 0..mutable.lastIndex) return
        val originalLayer = mutable[idx]
        if (originalLayer.redoLayerStates.isEmpty()) return

        val layerCopy = originalLayer.copy()

        // The copy shares the history lists, so they change only once the bitmap has loaded.
        val currentState = layerCopy.layerState ?: return
        val redoState = layerCopy.redoLayerStates.lastOrNull() ?: return

        val redoBitmap = getBitmapFromStorage(context, "layers_temp", layerCopy.layerId, redoState.cachedBitmapFileName) ?: return
        layerCopy.prevLayerStates.add(currentState)
        layerCopy.redoLayerStates.removeAt(layerCopy.redoLayerStates.lastIndex)

        val restored = layerCopy.copy(
            layerState = redoState,
            layerBitmap = redoBitmap,
            layerCanvas = Canvas(redoBitmap),
        )

        mutable.removeAt(activeLayerIndex.value)
        mutable.add(activeLayerIndex.value, restored)
        layers.value = mutable
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
