/*
 * Holds the editing canvas state for Compose: drawing layers, cover and background images, brush
 * settings and the active layer index. Clothes images are loaded asynchronously, drawn onto a
 * working bitmap and then copied into a second bitmap, which is published among the cover images
 * once every load from the latest call has arrived. A generation counter drops callbacks from
 * earlier calls. getResultImage flattens the background, the layers, the cover images and the
 * clothes bitmap into one image on the IO dispatcher. Undo and redo hand the shared layer state
 * and active index to the draw engine.
 */
package com.renbetra.feature_edit_project.feature_canvas

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.Log

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.nativeCanvas
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixtenia.draw_engine.DrawEngine.domain.BrushParams
import com.ixtenia.draw_engine.DrawEngine.domain.Layer
import com.ixtenia.draw_engine.DrawEngine.util.drawLayer
import com.ixtenia.draw_engine.DrawEngine.util.redo
import com.ixtenia.draw_engine.DrawEngine.util.undo
import com.renbetra.feature_edit_project.feature_canvas.utils.loadBitmap
import com.renbetra.shared_domain.entity.BrushUi
import com.renbetra.shared_domain.entity.LayerUi

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CanvasViewModel : ViewModel() {

    companion object {
        const val LAYER_BACKGROUND_ID = "layers_background_id"
    }

    val drawingIsEnabled = mutableStateOf(false)

    val layers = mutableStateOf<List<Layer>>(emptyList())

    val coverLayerImages = mutableStateOf<List<ImageBitmap>>(emptyList())
    val backgroundLayerImages = mutableStateOf<List<ImageBitmap>>(emptyList())

    /**
     * Index into layers, passed by reference to the draw engine's undo and redo so they can change
     * it.
     */
    val activeLayerIndex = mutableIntStateOf(0)

    val brushParams = mutableStateOf(BrushParams())

    /**
     * Working bitmap that receives each clothes image as it loads, so it can hold a partial
     * composite.
     */
    private val clotheBitmapMutable =
        Bitmap.createBitmap(1024, 2048, Bitmap.Config.ARGB_8888)
    private val clotheCanvasMutable = Canvas(clotheBitmapMutable)

    /**
     * Published copy, redrawn from the working bitmap only when a full set is composed, so partial
     * composites are never shown.
     */
    private val clotheBitmapImmutable =
        Bitmap.createBitmap(1024, 2048, Bitmap.Config.ARGB_8888)
    private val clotheCanvasImmutable = Canvas(clotheBitmapImmutable)

    /**
     * Number of loads expected from the current call, compared against clothesLoadedCount as
     * callbacks arrive.
     */
    private var clothesLayerSize: Int = 0
    private var clothesLoadedCount: Int = 0
    /**
     * Incremented on each call, so a callback captured by an earlier call sees a different value
     * and is ignored.
     */
    private var clothesGeneration: Int = 0

    fun onClothesLayersChanged(context: Context, layers: List<LayerUi>) {
        // Clearing first keeps clothes from a previous call out of the new composite.
        clotheCanvasMutable.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        clothesGeneration++
        val generation = clothesGeneration
        clothesLayerSize = 0
        clothesLoadedCount = 0
        var isEmptyLayers = true

        layers.forEach {
            if (it.clothesImagePath.isNotEmpty()) {
                isEmptyLayers = false
                // Loads still pending from an earlier call are ignored, so only this call's
                // images are drawn and counted.
                clothesLayerSize++
                it.clothesImagePath.loadBitmap(context) { bitmap ->
                    if (generation == clothesGeneration) {
                        imageClotheLoadedSuccess(bitmap = bitmap)
                    }
                }
            }
        }
        // With no image paths, no callback will ever publish, so the cleared bitmap is published
        // here straight away.
        if (isEmptyLayers) {
            clotheCanvasImmutable.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            clotheCanvasImmutable.drawBitmap(clotheBitmapMutable, 0f, 0f, null)
            setClothesImage(clotheBitmapImmutable)
        }
    }

    // The clothes image is kept as the last cover layer
    private fun setClothesImage(image: Bitmap) {
        val newState = coverLayerImages.value.toMutableList()
        // Only replaces when there are at least two entries; with zero or one it appends instead,
        // e.g. [a] becomes [a, clothes], while [a, clothes] becomes [a, clothes'].
        if (newState.size > 1) {
            newState.removeAt(newState.size - 1)
        }
        newState.add(image.asImageBitmap())
        coverLayerImages.value = newState
    }

    private fun imageClotheLoadedSuccess(bitmap: Bitmap) {
        // A failed draw is logged and not counted any further, so the composite is not published
        // for that call.
        try {
            clothesLoadedCount++
            clotheCanvasMutable.drawBitmap(bitmap, 0f, 0f, null)
            // Publish the composed clothes only once every pending layer has loaded
            if (clothesLayerSize == clothesLoadedCount) {
                clotheCanvasImmutable.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                clotheCanvasImmutable.drawBitmap(clotheBitmapMutable, 0f, 0f, null)
                setClothesImage(clotheBitmapImmutable)
                // Resetting both counters to zero means the equality check cannot pass again until
                // a new call sets a fresh count.
                clothesLoadedCount = 0
                clothesLayerSize = 0
            }
        } catch (e: Exception) {
            Log.d(this::class.simpleName, "Can't draw bitmap")
            e.printStackTrace()
        }
    }

    fun setBrush(brush: BrushUi, context: Context) {
        // Resources are passed so the brush can be converted into engine parameters.
        brushParams.value = brush.toBrushParams(context.resources)
    }

    /**
     * Returns null when there are no layers or when composing throws.
     */
    suspend fun getResultImage(): ImageBitmap? = withContext(Dispatchers.IO) {
        try {
            val mutableLayers = layers.value.toMutableList()
            // With a background, it is scaled to the first layer's size, e.g. 512x512 to
            // 1024x2048, and every layer is drawn on top. Without one, a blank bitmap of the
            // first layer's size becomes the base.
            var headBitmap = backgroundLayerImages.value.firstOrNull()
                ?.let { background ->
                    mutableLayers.firstOrNull()
                        ?.layerBitmap
                        ?.let { layer ->
                            Bitmap.createScaledBitmap(
                                background.asAndroidBitmap(),
                                layer.width,
                                layer.height,
                                true
                            ).asImageBitmap()
                        }
                }
                ?: mutableLayers.firstOrNull()?.layerBitmap
                    ?.let { layer ->
                        Bitmap.createBitmap(layer.width, layer.height, Bitmap.Config.ARGB_8888)
                            .asImageBitmap()
                    }
                ?: return@withContext null

            // Every draw below goes straight into headBitmap, which is returned.
            val resCanvas = androidx.compose.ui.graphics.Canvas(headBitmap)
            val localLayers = layers.value.toMutableList()
            localLayers.forEach { layer ->
                layer.layerBitmap
                    ?.asAndroidBitmap()
                    ?.let {
                        resCanvas.nativeCanvas.drawLayer(it, 1f)
                    }
            }

            // Cover images are drawn over the layers in list order, and the clothes bitmap is
            // drawn after them.
            coverLayerImages
                .value.forEach {
                    resCanvas.nativeCanvas.drawLayer(it.asAndroidBitmap(), 1f)
                }
            resCanvas.nativeCanvas.drawLayer(clotheBitmapImmutable, 1f)
            headBitmap
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun redo(context: Context) {
        // Runs on the IO dispatcher, and the engine updates layers and activeLayerIndex from that
        // coroutine.
        viewModelScope.launch(Dispatchers.IO) {
            redo(context = context, layers = layers, activeLayerIndex = activeLayerIndex)
        }
    }

    fun undo(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            undo(context = context, layers = layers, activeLayerIndex = activeLayerIndex)
        }
    }
}
