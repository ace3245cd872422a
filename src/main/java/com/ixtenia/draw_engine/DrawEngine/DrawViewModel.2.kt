package com.ixtenia.draw_engine.DrawEngine

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixtenia.draw_engine.DrawPosition
import com.ixtenia.draw_engine.DrawState
import com.ixtenia.draw_engine.DrawEngine.domain.Layer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val TAP_THRESHOLD_PX = 24f
/**
 * Squared so distances can be compared without a square root: 24 px gives 576.
 */
private const val TAP_THRESHOLD_SQ = TAP_THRESHOLD_PX * TAP_THRESHOLD_PX

private const val PATH_FLUSH_THRESHOLD = 60

private const val TAPER_STAMPS          = 18
private const val TAPER_WIDTH_MIN      = 0.18f
private const val TAPER_ALPHA_MIN      = 0.35f
private const val TAPER_ALPHA_PORTION = 0.55f

/**
 * ViewModel of the drawing canvas: holds the layers, the index of the active layer and the
 * result bitmap the visible layers are composited into.
 */
internal class DrawViewModel(internal val context: Context): ViewModel() {

    private var _layers = mutableStateOf<List<Layer>>(listOf())
    /**
     * Exposed as mutable, so outside code can replace the layer list directly.
     */
    val layers: MutableState<List<Layer>> = _layers

    private var _activeLayer = mutableStateOf<Int>(0)
    val activeLayer: State<Int> = _activeLayer

    internal var resultStartBitmap: ImageBitmap?= null
    internal var resultStartCanvas: Canvas?= null

    /**
     * Size of the result bitmap that is created when a new stroke starts.
     */
    var canvasSize: Size = Size.Zero

    fun provideDrawPositionTracker(): FlowCollector<DrawPosition> {
        return DrawViewModelPositionCollector(this)
    }

    /**
     * Handles one position of the touch gesture. When the pencil is lifted the
     * active layer is saved to the cache.
     */
    internal suspend fun processPosition(position: DrawPosition) {
        if (position.state == DrawState.Finished) {
            // A finished stroke with an out-of-range active index saves nothing.
            _layers.value.getOrNull(activeLayer.value)?.let { layer ->
                val activeLayerState = layer.layerState.copy()
                viewModelScope.launch {
                    saveActiveLayer(layer, activeLayerState)
                }
            }
        }
    }

    /**
     * Creates a fresh result bitmap and canvas for the stroke that has just started.
     */
    internal fun prepareForRedraw() {
        // Size is read before launching so a later change does not affect this stroke's bitmap.
        val size = canvasSize
        viewModelScope.launch {
            prepareResultLayers(size)
        }
    }

    /**
     * Clears the result bitmap and draws every visible layer into it again.
     */
    suspend fun redraw() {
        // Does nothing until a stroke has started and created the result bitmap and canvas.
        val bitmap = resultStartBitmap ?: return
        val canvas = resultStartCanvas ?: return
        // Compositing runs off the main thread on the default dispatcher.
        withContext(Dispatchers.Default) {
            redrawLayers(bitmap, canvas)
        }
    }

    fun redo(context: Context) {
        viewModelScope.launch {
            redoAndRedraw(context)
        }
    }

    fun undo(context: Context) {
        viewModelScope.launch {
            undoAndRedraw(context)
        }
    }
}
