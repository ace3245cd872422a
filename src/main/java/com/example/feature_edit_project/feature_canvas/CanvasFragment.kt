/*
 * Hosts the drawing engine's canvas in a Compose view and relays commands from the surrounding
 * screen to two view models. CanvasViewModel holds the model bitmap and the clothes mask.
 * DrawViewModel owns the engine layers, brush, undo/redo and redrawing. setModel is meant to run
 * first, because it sizes the canvas and loads the model bitmap before the mask is handed to the
 * engine. Later mask changes arrive through the updateMask flow, collected while the view is
 * started. Layer changes arrive through onLayersChanged and setDrawLayers, which call
 * prepareForRedraw before anything is redrawn.
 */
package com.example.feature_edit_project.feature_canvas

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ixtenia.draw_engine.DrawEngine.DrawCanvas
import com.ixtenia.draw_engine.DrawEngine.DrawViewModel
import com.ixtenia.draw_engine.DrawEngine.domain.Layer
import com.example.feature_edit_project.feature_canvas.utils.loadBitmap
import com.example.shared_domain.entity.BrushUi
import com.example.shared_domain.entity.LayerUi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CanvasFragment : Fragment() {

    internal val viewModel: CanvasViewModel by viewModels()

    /**
     * The application context is passed rather than the fragment, since the view model outlives
     * the fragment's view.
     */
    internal val drawViewModel: DrawViewModel by viewModels {
        DrawViewModel.Factory(
            context =  requireContext().applicationContext
        )
    }

    /**
     * Copied into drawViewModel each time setContent composes, so a later assignment reaches the
     * engine only on the next composition.
     */
    var onDrawLayerAdded: () -> Unit = {}

    private var modelId: Int? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            setContent {
                val isTablet = isTablet(requireContext())
                drawViewModel.onDrawLayerAdded = onDrawLayerAdded

                DrawCanvas(
                    Modifier,
                    isTablet,
                    drawViewModel,
                    true
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, so a true value set while
            // stopped is still handled once the view restarts.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.updateMask.collect {
                    if (it) {
                        drawViewModel.maskBitmap.value = viewModel.clotheBitmapMutable.asImageBitmap()
                        drawViewModel.redraw()
                        // Resetting the flag lets each true value trigger exactly one mask refresh
                        // and redraw.
                        viewModel.updateMask.value = false
                    }
                }
            }
        }
    }

    fun setBrush(brush: BrushUi) {
        // Brush conversion runs off the main thread; if it throws, the trace is printed and the
        // previous brush stays active.
        lifecycleScope.launch(Dispatchers.Default) {
            try {
                drawViewModel.brushParams.value = brush.toBrushParams(resources)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    fun onLayersChanged(layers: List<LayerUi>, isClothesChanged: Boolean) {
        if (isClothesChanged) {
            drawViewModel.prepareForRedraw()
            viewModel.onClothesLayersChanged(
                context = requireContext().applicationContext,
                layers = layers
            )
        }
    }

    fun setModel(
        id: Int,
        path: String,
        canvasWidth: Int,
        canvasHeight: Int
    ) {
        modelId = id
        viewModel.setModelTint(id)
        viewModel.initCanvas(
            width = canvasWidth,
            height = canvasHeight
        )

        // For example, 1080 by 1920 gives 0.5625; a zero height yields Infinity, or NaN if the
        // width is also zero, rather than an exception.
        drawViewModel.canvasAspectRatio.value = canvasWidth.toFloat() / canvasHeight

        drawViewModel.prepareForRedraw()

        path.loadBitmap(
            context = requireContext(),
            width = canvasWidth,
            height = canvasHeight,
        ) {
            // The model bitmap is stored before the mask is read, so the mask handed to the engine
            // matches the new model.
            viewModel.modelBitmap = it
            drawViewModel.maskBitmap.value = viewModel.clotheBitmapMutable.asImageBitmap()
            lifecycleScope.launch {
                drawViewModel.redraw()
            }
        }
    }

    fun retrieveLayers(): List<Layer> {
        return drawViewModel.layers.value
    }

    fun setDrawLayers(engineLayers: List<Layer>): Boolean {
        drawViewModel.prepareForRedraw()

        // The background layer is never replaced from the incoming list.
        val newLayers = engineLayers.filter { it.layerId != "layers_background_id" }
        if (newLayers.isEmpty()) return false

        val existingIds = drawViewModel.layers.value.map { it.layerId }
        // Nothing to add when every incoming layer is already present
        val allExisting = newLayers.all { it.layerId in existingIds }
        // In this case, existing layers that are absent from the incoming list are also kept.
        if (allExisting) return false

        drawViewModel.layers.value = drawViewModel.layers.value.toMutableList().also { list ->
            list.removeIf { it.layerId != "layers_background_id" }
            list.addAll(newLayers)
        }
        // Selects the topmost layer, which is the last layer added; in the example above, that is
        // index 2.
        drawViewModel.activeLayer.intValue = drawViewModel.layers.value.lastIndex

        lifecycleScope.launch { drawViewModel.redraw() }

        return true
    }

    fun setDrawingIsEnabled(value: Boolean) {
        drawViewModel.drawingIsEnabled = value
    }

    suspend fun getResultImage(): ImageBitmap {
        // Passes the same tablet flag the canvas was composed with.
        return drawViewModel.getResultImage(isTablet(requireContext()))
    }

    fun redo() {
        drawViewModel.redo(requireContext())
    }

    fun undo() {
        drawViewModel.undo(requireContext())
    }

    /**
     * Large and xlarge screen size classes count as tablets; small and normal do not.
     */
    private fun isTablet(context: Context): Boolean =
        (context.resources.configuration.screenLayout and
                Configuration.SCREENLAYOUT_SIZE_MASK) >=
                Configuration.SCREENLAYOUT_SIZE_LARGE
}
