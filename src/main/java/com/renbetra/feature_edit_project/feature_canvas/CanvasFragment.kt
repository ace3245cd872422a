/*
 * Hosts a Compose drawing canvas whose state lives in CanvasViewModel, and lets an owning screen
 * drive it. The view reads the view model's state holders for layers, active layer, brush,
 * background and cover images. The public methods write to those same holders: brush, model image,
 * layers and the drawing flag. Callers read the layers and the final image back, or undo and redo
 * through the view model.
 */
package com.renbetra.feature_edit_project.feature_canvas

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.ixtenia.draw_engine.DrawEngine.DrawCanvas
import com.ixtenia.draw_engine.DrawEngine.domain.Layer
import com.renbetra.feature_edit_project.feature_canvas.utils.loadBitmap
import com.renbetra.shared_domain.entity.BrushUi
import com.renbetra.shared_domain.entity.LayerUi
import com.renbetra.shared_resources.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CanvasFragment: Fragment() {
    private val viewModel: CanvasViewModel by viewModels()
    private var modelId: Int? = null

    /**
     * DrawCanvas gets this value when the content composes; it is a plain property, so assigning
     * it afterwards does not recompose the canvas.
     */
    var onLayerDrawnCallback : () -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Renders the canvas view into an offscreen hardware layer.
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            setContent {
                DrawCanvas(
                    drawingIsEnabled = viewModel.drawingIsEnabled,
                    layers = viewModel.layers,
                    allowChangeLayersOrder = true,
                    activeLayerIndex = viewModel.activeLayerIndex,
                    backgroundLayerImages = viewModel.backgroundLayerImages,
                    coverLayerImages = viewModel.coverLayerImages,
                    brushParams = viewModel.brushParams,
                    onLayersChanged = remember {
                        { // Select the topmost layer after the layers change
                            // The guard prevents an empty layer list from setting the active index
                            // to lastIndex, which would be -1.
                            if (viewModel.layers.value.isNotEmpty())
                                viewModel.activeLayerIndex.intValue = viewModel.layers.value.lastIndex
                        }
                    },
                    onLayerDrawnCallback = onLayerDrawnCallback
                )
            }
        }
    }

    fun setBrush(brush: BrushUi) {
        // The brush is set off the main thread. Any exception, including requireContext failing
        // after the fragment detaches, is printed rather than propagated.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                viewModel.setBrush(brush, requireContext())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun onLayersChanged(layers: List<LayerUi>, isDrawChanged: Boolean) {
        // Only non-drawing layer changes reach the view model, which receives the application
        // context.
        if(!isDrawChanged) {
            viewModel.onClothesLayersChanged(requireContext().applicationContext, layers)
        }
    }

    fun setModel(id: Int, path: String) {
        modelId = id

        // When the bitmap loads, it replaces the cover images with a single-item list.
        loadBitmap(path, requireContext()) { image ->
            viewModel.coverLayerImages.value = listOf(image.asImageBitmap())
        }

        // Only model id 1 gets a background image, decoded from a bundled mipmap.
        if (id == 1){
            viewModel.layers.value = viewModel.layers.value.toMutableList().apply {
                val steingradOption = BitmapFactory.Options().apply {
                    // Options request a mutable bitmap, scaled to the screen density.
                    inMutable = true
                    inScaled = true
                }
                val bitmap = BitmapFactory.decodeResource(
                    resources,
                    R.mipmap.wedding_background,
                    steingradOption
                )
                viewModel.backgroundLayerImages.value = listOf(bitmap.asImageBitmap())
            }
        }
    }

    fun retrieveLayers(): List<Layer> {
        return viewModel.layers.value
    }

    // Replaces the drawn layers with the given ones, keeping the background layer
    fun setDrawLayers(engineLayers: List<Layer>) {
        // For example, incoming [background, A, B] with current [background, X] gives [background,
        // A, B]. An incoming list holding only background layers leaves the layers and active
        // index untouched.
        val filteredLayers = engineLayers.filter { it.layerId != "layers_background_id" }
        if (filteredLayers.isEmpty()) return
        viewModel.layers.value = viewModel.layers.value.toMutableList().apply {
            removeAll { it.layerId != "layers_background_id" }
            addAll(filteredLayers)
        }
        // After a replacement, the topmost layer becomes active.
        viewModel.activeLayerIndex.intValue = viewModel.layers.value.lastIndex
    }

    fun setDrawingIsEnabled(value: Boolean) {
        viewModel.drawingIsEnabled.value = value
    }

    /**
     * The result can be null.
     */
    suspend fun getResultImage(): ImageBitmap? = viewModel.getResultImage()

    /**
     * Undo and redo need an attached fragment, because requireContext throws otherwise.
     */
    fun redo() { viewModel.redo(requireContext()) }
    fun undo() { viewModel.undo(requireContext()) }
}
