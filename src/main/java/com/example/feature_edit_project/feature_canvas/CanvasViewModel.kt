package com.example.feature_edit_project.feature_canvas

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.graphics.createBitmap
import androidx.lifecycle.ViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.example.feature_edit_project.feature_canvas.utils.loadBitmap
import com.example.shared_domain.entity.LayerUi
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Clothes layers are composited into a working bitmap, and only a finished composite is copied
 * into the second bitmap, so readers never see a partial draw.
 */
class CanvasViewModel : ViewModel() {

    lateinit var clotheBitmapMutable: Bitmap
        private set
    private lateinit var clotheBitmapImmutable: Bitmap
    private lateinit var clotheCanvasMutable: Canvas
    val updateMask = MutableStateFlow(false)
    private lateinit var clotheCanvasImmutable: Canvas
    private var canvasWidth = 1024
    private var canvasHeight = 2048

    private var clothesPaint: Paint? = null

    var modelBitmap : Bitmap? = null
        set(value) {
            field = value
            if (value != null) {
                // Draws the model into the working bitmap immediately, and forces the next layers
                // change to clear and repaint it under the clothes.
                clotheCanvasMutable.drawBitmap(value, 0f, 0f, null)
                pendingFullRedraw = true
            }
        }

    fun setModelTint(modelId: Int) {
        // With model 1, every clothes layer is painted in a single flat colour, because SRC_IN
        // keeps each bitmap's alpha and takes its colour from the filter.
        clothesPaint = if (modelId == 1) {
            Paint().apply {
                isFilterBitmap = true
                colorFilter = PorterDuffColorFilter(CLOTHES_TINT_COLOR, PorterDuff.Mode.SRC_IN)
            }
        } else null
    }

    // PUBLIC STUFF
    fun initCanvas(width : Int, height: Int) {
        // Re-initialising at the same size keeps the existing bitmaps and everything already drawn
        // on them.
        if (::clotheBitmapMutable.isInitialized &&
            canvasWidth == width && canvasHeight == height) return
        if (::clotheBitmapMutable.isInitialized ){
            clotheBitmapMutable.recycle()
        }
        if (::clotheBitmapImmutable.isInitialized ){
            clotheBitmapImmutable.recycle()
        }
        // Reset on re-init so the next layers change rebuilds the new bitmaps from scratch.
        renderedPaths = emptyList()
        pendingFullRedraw = true
        canvasWidth = width
        canvasHeight = height
        clotheBitmapMutable = createBitmap(width, height)
        clotheCanvasMutable = Canvas(clotheBitmapMutable)
        clotheBitmapImmutable = createBitmap(width, height)
        clotheCanvasImmutable = Canvas(clotheBitmapImmutable)
    }

    // Clothes layers that have been drawn so far, in draw order. Used to detect an appended
    // layer so the whole accumulated bitmap is not re-drawn for every new item.
    private var renderedPaths: List<String> = emptyList()

    // Next draw on the UI side is a full reset; the append fast-path must not run (initial
    // layout, canvas re-init, model change). Cleared once a full redraw starts.
    private var pendingFullRedraw = true

    private var _loadingLayers: List<LayerUi> = emptyList()

    private var loadGeneration = 0
    private var isLoading = false
    private val activeTargets = mutableMapOf<Int, Target<*>>()
    private val readyBitmaps = mutableMapOf<Int, Bitmap?>()
    private var nextToStart = 0
    private var nextToDraw = 0
    private var appContext: Context? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    fun onClothesLayersChanged(context: Context, layers: List<LayerUi>) {
        if (!::clotheBitmapMutable.isInitialized) return
        val ordered = layers
            .filter { it.clothesImagePath.isNotEmpty() }
            .sortedBy { it.zIndex ?: 0 }
        val paths = ordered.map { it.clothesImagePath }

        // Steady state: if the new list extends what is already on the bitmap, draw only the
        // appended layers into the existing bitmap instead of rebuilding the whole thing.
        if (
            !pendingFullRedraw &&
            !isLoading &&
            paths.size > renderedPaths.size &&
            paths.slice(renderedPaths.indices) == renderedPaths
        ) {
            // Only the new tail is loaded. startLoad restarts its indices at 0, so index 0 here is
            // the first appended layer.
            val appended = ordered.drop(renderedPaths.size)
            renderedPaths = paths
            startLoad(context, appended)
            return
        }

        // Full redraw: reset buffers, keep the model pose, then load everything.
        pendingFullRedraw = false
        renderedPaths = paths
        // The buffer is cleared before repainting because the full path rebuilds every layer from
        // nothing.
        clotheCanvasMutable.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        modelBitmap?.let { clotheCanvasMutable.drawBitmap(it, 0f, 0f, null) }
        // With no layers left, the pending load is still cancelled and the model-only result is
        // published, so stale clothes disappear.
        if (ordered.isEmpty()) {
            loadGeneration++
            releaseLoads()
            publishMask()
            return
        }
        startLoad(context, ordered)
    }

    // Begins drawing `layers` in order, sized to [canvasWidth] x [canvasHeight]. Bitmaps are
    // staged so decode may complete out of order but drawing stays in order, and the number
    // of loads in flight is bounded by [MAX_LOADS_IN_FLIGHT].
    private fun startLoad(context: Context, layers: List<LayerUi>) {
        // Bumping the generation before releasing makes callbacks from the previous batch fail
        // their generation check and be ignored.
        val generation = ++loadGeneration
        releaseLoads()
        appContext = context
        _loadingLayers = layers
        nextToStart = 0
        nextToDraw = 0
        isLoading = true
        fillLoadWindow(context, generation)
    }

    private fun fillLoadWindow(context: Context, generation: Int) {
        // Keeps at most MAX_LOADS_IN_FLIGHT loads between the draw cursor and the start cursor.
        // With 5 layers, indices 0 and 1 start first, and index 2 starts only after index 0 has
        // been drawn.
        while (
            generation == loadGeneration &&
            nextToStart < _loadingLayers.size &&
            nextToStart - nextToDraw < MAX_LOADS_IN_FLIGHT
        ) {
            val index = nextToStart
            nextToStart++
            val target = _loadingLayers[index].clothesImagePath.loadBitmap(
                context = context,
                width = canvasWidth,
                height = canvasHeight,
                failed = {
                    onClotheLoadFinished(context, generation, index, null)
                },
                bitmapLoaded = { bitmap ->
                    onClotheLoadFinished(context, generation, index, bitmap)
                },
            )
            activeTargets[index] = target
        }
    }

    private fun onClotheLoadFinished(
        context: Context,
        generation: Int,
        index: Int,
        bitmap: Bitmap?,
    ) {
        // Results from a superseded load or after the bitmaps were recycled are dropped; drawing
        // into a recycled bitmap would throw.
        if (generation != loadGeneration || isCanvasRecycled()) return

        readyBitmaps[index] = bitmap
        // Drain every consecutive slot that has arrived, so layers are painted in list order even
        // when a later decode finishes first. A failed load stores null, which still advances the
        // cursor and leaves that layer undrawn.
        while (readyBitmaps.containsKey(nextToDraw)) {
            readyBitmaps.remove(nextToDraw)?.let { ready ->
                try {
                    clotheCanvasMutable.drawBitmap(ready, 0f, 0f, clothesPaint)
                } catch (e: Exception) {
                    Log.d(this::class.simpleName, "Can't draw bitmap")
                    e.printStackTrace()
                }
            }
            activeTargets.remove(nextToDraw)?.let { finished ->
                clearTargets(listOf(finished))
            }
            nextToDraw++
        }

        // The mask is published only after every slot has been drawn or skipped. Until then, freed
        // window slots are refilled.
        if (nextToDraw >= _loadingLayers.size) {
            publishMask()
        } else {
            fillLoadWindow(context, generation)
        }
    }

    /**
     * Also resets the cursors and the layer list, so a late callback cannot index into a stale
     * batch.
     */
    private fun releaseLoads() {
        // Snapshot and clear state synchronously so a generation bump cannot leave stale
        // targets pending. Glide's clear() must run on the main thread, hence the post.
        val targets = activeTargets.values.toList()
        activeTargets.clear()
        readyBitmaps.clear()
        _loadingLayers = emptyList()
        nextToStart = 0
        nextToDraw = 0
        clearTargets(targets)
    }

    private fun clearTargets(targets: List<Target<*>>) {
        // Nothing can be cleared until a load has stored a context.
        val context = appContext ?: return
        if (targets.isEmpty()) return
        mainHandler.post {
            targets.forEach { target -> Glide.with(context).clear(target) }
        }
    }

    private fun isCanvasRecycled(): Boolean =
        clotheBitmapMutable.isRecycled || clotheBitmapImmutable.isRecycled

    /**
     * Publishes a copy of the working bitmap, then ends the load so the append fast path can run
     * again.
     */
    private fun publishMask() {
        if(isCanvasRecycled()) return
        clotheCanvasImmutable.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        clotheCanvasImmutable.drawBitmap(clotheBitmapMutable, 0f, 0f, null)
        updateMask.value = true
        releaseLoads()
        isLoading = false
    }

    override fun onCleared() {
        super.onCleared()
        // Invalidates any in-flight callbacks before the bitmaps they would draw into are
        // recycled.
        loadGeneration++
        releaseLoads()
        appContext = null
        if (::clotheBitmapMutable.isInitialized) clotheBitmapMutable.recycle()
        if (::clotheBitmapImmutable.isInitialized) clotheBitmapImmutable.recycle()
    }
    companion object {
        const val LAYER_BACKGROUND_ID = "layers_background_id"

        // Bounds concurrent decode + upload work so loads are streamed instead of all
        // launched at once.
        private const val MAX_LOADS_IN_FLIGHT = 2

        // COLOR TINTED BASE CLOTHES
        private const val CLOTHES_TINT_COLOR = 0xFF2D2D2D.toInt()
    }
}
