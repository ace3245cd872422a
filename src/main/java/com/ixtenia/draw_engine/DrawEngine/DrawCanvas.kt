/*
 * Renders the drawing surface: it sizes a white Surface to the view model's aspect ratio, applies
 * zoom and pan through a graphics layer, and routes touch and stylus input into DrawViewModel
 * state through handleDrawing. Each draw pass paints the committed result bitmap, then the live
 * stroke preview while a stroke is in progress, then the mask and the optional dashed center
 * cross. DrawViewModel holds all shared state (currentPosition, transformState, brushParams,
 * layers), so the callbacks here only write to it and the Canvas reads from it. A first layer is
 * created on the first draw pass that finds the layer list empty, and a brief brush-width badge
 * appears after width changes.
 */
package com.ixtenia.draw_engine.DrawEngine

import android.content.Context
import android.view.MotionEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixtenia.draw_engine.DrawEngine.DrawCanvasExtensions.NonDrawingLayerImage
import com.ixtenia.draw_engine.DrawEngine.domain.Layer
import com.ixtenia.draw_engine.DrawEngine.domain.LayerState
import com.ixtenia.draw_engine.DrawEngine.util.toIntSize
import com.ixtenia.draw_engine.DrawEngine.util.saveToStorage
import com.ixtenia.draw_engine.handleDrawing
import com.ixtenia.draw_engine.DrawPosition
import com.ixtenia.draw_engine.DrawState
import com.ixtenia.draw_engine.TransformParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.ranges.coerceIn

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun DrawCanvas(
    modifier: Modifier = Modifier,
    isTablet: Boolean = false,
    viewModel: DrawViewModel,
    alwaysHaveDrawingLayer: Boolean = true,
    showCenterGrid: State<Boolean> = remember { mutableStateOf(false) },
    gridWidth: Float = 7f,
    transformParams: TransformParams = TransformParams()
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    //To restrict the viewable area in landscape mode, use a container with the given aspect ratio and optionally allow horizontal scrolling.
    val ar = viewModel.canvasAspectRatio.value
    // An aspect ratio of exactly 1 counts as portrait, so a square canvas is sized width-first.
    val isLandscape = ar != null && ar > 1f
    val hScroll = rememberScrollState()
    // With no ratio the canvas fills the space. In landscape it fills the height and takes its
    // width from the ratio, so a 16:9 canvas on a 1000 px tall area is about 1778 px wide and may
    // overflow the screen, which is why horizontal scrolling is added for that case only.
    val sizeAwareModifier = when {
        ar == null -> modifier.fillMaxSize()
        isLandscape -> modifier.fillMaxHeight().aspectRatio(ar, matchHeightConstraintsFirst = true)
        else -> modifier.aspectRatio(ar, matchHeightConstraintsFirst = false)
    }
    // Zoom and pan are read inside the graphicsLayer block, so changes to them update the layer
    // rather than re-laying out the canvas. Scaling happens around the layer's default center
    // origin.
    val canvasModifier = sizeAwareModifier
        .graphicsLayer {
            //apply current transformation
            scaleX = (viewModel.transformState.value.zoom)
            scaleY = (viewModel.transformState.value.zoom)
            translationX = (viewModel.transformState.value.draggedTo.x)
            translationY = (viewModel.transformState.value.draggedTo.y)
        }
    val scrollModifier = Modifier.fillMaxSize()
        .then(if (isLandscape) Modifier.horizontalScroll(hScroll) else Modifier)

    if (isLandscape) {
        // Keyed on the ratio and the scroll range, this re-centers the viewport whenever the
        // overflowing width changes; for example, a maxValue of 400 scrolls to 200.
        LaunchedEffect(ar, hScroll.maxValue) {
            if (hScroll.maxValue > 0) hScroll.scrollTo(hScroll.maxValue / 2)
        }
    }

    // The badge's visibility, the width it shows, and a counter that acts as a restart key for the
    // hide timer.
    val showWidthIndicator = remember { mutableStateOf(false) }
    val currentIndicatorWidth = remember { mutableFloatStateOf(0f) }
    var hideTriggerCount by remember { mutableIntStateOf(0) }

    LaunchedEffect(viewModel) {
        // drop(1) skips the width present when collection starts, so the badge only appears for
        // later changes.
        snapshotFlow { viewModel.brushParams.value.width }
            .drop(1)
            .collect { width ->
                currentIndicatorWidth.floatValue = width
                showWidthIndicator.value = true
                hideTriggerCount++
            }
    }

    // Each increment cancels the running effect and starts a new one, so the badge hides 800 ms
    // after the last width change rather than the first. Count 0 is the initial composition, when
    // there is nothing to hide.
    LaunchedEffect(hideTriggerCount) {
        if (hideTriggerCount == 0) return@LaunchedEffect
        delay(800)
        showWidthIndicator.value = false
    }



    Box(
        modifier = scrollModifier,
        contentAlignment = Alignment.Center,
    ) {
        Surface(
            color = Color.White,
            modifier = canvasModifier,
        ) {
            // Reading these states here makes the Surface content recompose, and the Canvas
            // redraw, whenever the pointer state or the committed result changes.
            val currentPosition by viewModel.currentPosition.collectAsStateWithLifecycle()
            val result by viewModel.result.collectAsStateWithLifecycle()

            // Hide stroke preview indicator immediately when drawing starts
            LaunchedEffect(currentPosition.state) {
                // Any state other than Idle means a stroke is underway, so the badge is dropped at
                // once instead of waiting for its timer.
                if (currentPosition.state != DrawState.Idle) {
                    showWidthIndicator.value = false
                }
            }

            // Emitted before the Canvas, so the background layer images sit beneath everything the
            // Canvas draws.
            NonDrawingLayerImage(coverImages = viewModel.backgroundLayerImages)

            // Offscreen compositing gives the Canvas its own buffer, so DstOut eraser drawing
            // clears only this canvas's pixels and leaves the background images and white surface
            // beneath it untouched.
            Canvas(
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
                    .pointerInteropFilter { event ->
                        val isStylus = event.getToolType(0) == MotionEvent.TOOL_TYPE_STYLUS
                        // Only the first pointer's tool type is checked. For non-stylus input,
                        // tilt and orientation are zeroed so stale stylus values don't carry into
                        // finger strokes.
                        if (isStylus) {
                            viewModel.lastStylusTilt = event.getAxisValue(MotionEvent.AXIS_TILT)
                            viewModel.lastStylusOrientation =
                                event.getAxisValue(MotionEvent.AXIS_ORIENTATION)
                        } else {
                            viewModel.lastStylusTilt = 0f
                            viewModel.lastStylusOrientation = 0f
                        }
                        // Returning false leaves the event unconsumed, so the pointerInput handler
                        // below still receives it.
                        false
                    }
                    .onSizeChanged { size ->
                        val previousSize = viewModel.canvasSize
                        // The new size is stored before comparing. The first measurement only
                        // prepares for redraw; a later real size change also launches an
                        // asynchronous redraw of the content.
                        viewModel.canvasSize = Size(size.width.toFloat(), size.height.toFloat())
                        if (previousSize == null || previousSize.width != size.width.toFloat() || previousSize.height != size.height.toFloat()) {
                            viewModel.prepareForRedraw()
                            if (previousSize != null) {
                                scope.launch { viewModel.redraw() }
                            }
                        }
                    }
                    .pointerInput(true) {
                        // Callbacks in order: read and stamp the last stylus time, start a stroke,
                        // queue drag points, end the stroke, and apply a pan/zoom gesture. The
                        // stroke callbacks do nothing while drawing is disabled, but pan/zoom
                        // always applies.
                        handleDrawing(
                            { viewModel.lastStylusTime },
                            { viewModel.lastStylusTime = System.currentTimeMillis() },
                            { newPosition, pressure ->
                                if (viewModel.drawingIsEnabled) {
                                    // Smoothing is reset before the Started position is published,
                                    // so a new stroke does not inherit filtering from the previous
                                    // one.
                                    viewModel.resetInputSmoothing()
                                    viewModel.currentPosition.value = DrawPosition(
                                        offset = newPosition,
                                        state = DrawState.Started,
                                        pressure = pressure
                                    )
                                }
                            },
                            { pointsToAdd ->
                                if (viewModel.drawingIsEnabled)
                                    // Points are handed to the view model in batches rather than
                                    // written to currentPosition one at a time.
                                    viewModel.enqueueDragPoints(pointsToAdd)
                            },
                            {
                                if (viewModel.drawingIsEnabled) {
                                    // Only the state changes to End; the last offset and pressure
                                    // are kept.
                                    viewModel.currentPosition.value =
                                        viewModel.currentPosition.value.copy(state = DrawState.End)
                                }
                            },
                            { dragOffset, zoomChange ->
                                val oldScale = viewModel.transformState.value.zoom
                                // The zoom is clamped to the configured range; for example, old 2
                                // × change 1.5 gives 3, unless maxZoom is lower. The pan delta is
                                // then multiplied by the new scale, so a 10 px drag at zoom 2
                                // moves the canvas 20 px.
                                val newScale = (oldScale * zoomChange).coerceIn(
                                    transformParams.minZoom,
                                    transformParams.maxZoom
                                )
                                viewModel.transformState.value =
                                    viewModel.transformState.value.copy(
                                        zoom = newScale,
                                        draggedTo = viewModel.transformState.value.draggedTo + (dragOffset * newScale)
                                    )
                            }
                        )
                    }) {
                // This runs on every draw pass but only creates a layer when the list is empty.
                // Doing it in the draw phase means the real canvas size is available for the
                // bitmap.
                if (alwaysHaveDrawingLayer && viewModel.canvasAspectRatio.value != null) {
                    initLayers(this, context, scope, viewModel.layers)
                }
                // While idle, only the committed bitmap is shown; during a stroke, the preview is
                // drawn over it.
                if (currentPosition.state == DrawState.Idle) {
                    result?.let {
                        it.bitmap.let { bitmap -> drawImage(bitmap) }
                    }
                } else {
                    //draw previous committed path as background
                    result?.let {
                        it.bitmap.let { bitmap ->
                            drawImage(bitmap)
                        }
                    }

                    // Draw live stroke preview over the committed strokes
                    val currentBitmap = viewModel.strokeBitmap
                    val params = viewModel.brushParams.value
                    if (currentBitmap != null) {
                        // For the eraser, the stroke bitmap is drawn with DstOut, which removes
                        // committed pixels wherever the stroke bitmap is opaque instead of
                        // painting over them.
                        if (params.isEraser) {
                            drawIntoCanvas { canvas ->
                                canvas.drawImage(
                                    currentBitmap,
                                    Offset.Zero,
                                    Paint().apply {
                                        blendMode = BlendMode.DstOut
                                    }
                                )
                            }
                        } else {
                            drawImage(currentBitmap)
                        }
                    }
                    // With no brush bitmap set, the live path itself is drawn, in addition to any
                    // stroke bitmap.
                    if (params.brushBitmap == null) {
                        if (params.isEraser) {
                            drawIntoCanvas { canvas ->
                                val eraserPaint = Paint().apply {
                                    style = viewModel.strokePaint.style
                                    strokeJoin = viewModel.strokePaint.strokeJoin
                                    strokeCap = viewModel.strokePaint.strokeCap
                                    strokeWidth = viewModel.strokePaint.strokeWidth
                                    isAntiAlias = viewModel.strokePaint.isAntiAlias
                                    blendMode = BlendMode.DstOut
                                }
                                canvas.drawPath(viewModel.currentPath, eraserPaint)
                            }
                        } else {
                            drawIntoCanvas { canvas ->
                                canvas.drawPath(
                                    viewModel.currentPath,
                                    viewModel.strokePaint
                                )
                            }
                        }
                    }
                }
                // Actual mask
                viewModel.maskBitmap.value?.let { maskImage ->
                    if (isTablet) {
                        // Center the mask image on tablets, ensuring it doesn't get cut off when it's too big
                        val scaleFactor = min(
                            1f,
                            min(
                                size.width / maskImage.width.toFloat(),
                                size.height / maskImage.height.toFloat()
                            )
                        )
                        // scaleFactor never exceeds 1, so large masks shrink and small ones keep
                        // their size. For example, a 1000×800 canvas and a 2000×1000 mask give
                        // min(1, 0.5, 0.8) = 0.5, so the mask is drawn at 1000×500, centered
                        // horizontally and top-aligned.
                        val scaledWidth = (maskImage.width * scaleFactor).roundToInt()
                        val scaledHeight = (maskImage.height * scaleFactor).roundToInt()
                        drawImage(
                            image = maskImage,
                            dstOffset = IntOffset(((size.width - scaledWidth) / 2f).toInt(), 0),
                            dstSize = IntSize(scaledWidth, scaledHeight)
                        )
                    } else {
                        // On phones the mask is stretched to the full canvas size, whatever its
                        // own aspect ratio.
                        drawImage(
                            image = maskImage,
                            dstSize = size.toIntSize(),
                        )
                    }
                }
                // Drawn last, so the grid sits above strokes and the mask.
                handleDrawGrid(this, showCenterGrid, gridWidth)
            }

            // Stroke width indicator, shown briefly after the brush width changes.
            if (showWidthIndicator.value && currentIndicatorWidth.floatValue > 0f) {
                // The badge is pinned to the top center of the canvas and shows the width rounded
                // to a whole number; a width of 0 hides it.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = 16.dp),
                    contentAlignment = Alignment.TopCenter
                ) {
                    Box(
                        modifier = Modifier
                            .background(
                                Color.Black.copy(alpha = 0.7f),
                                RoundedCornerShape(12.dp)
                            )
                            .padding(horizontal = 14.dp, vertical = 6.dp)
                    ) {
                        Text(
                            text = "${currentIndicatorWidth.floatValue.roundToInt()}",
                            color = Color.White,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                }
            }
        }
    }

}

/**
 * Creates one canvas-sized layer when the list is empty and publishes it. The new bitmap is
 * written to the "layers_temp" storage folder on the IO dispatcher, so the file write stays off
 * the draw pass.
 */
private fun initLayers(
    drawScope: DrawScope,
    context: Context,
    scope: CoroutineScope,
    layers: MutableState<List<Layer>>
) {
    if (layers.value.isEmpty()) {
        val newLayers = layers.value.toMutableList()

        // The bitmap is sized from the draw scope with rounding; for example, 1079.6 × 1920.2
        // becomes 1080 × 1920.
        ImageBitmap(
            width = drawScope.size.width.roundToInt(),
            height = drawScope.size.height.roundToInt()
        ).let { newLayerBitmap ->

            newLayers.add(
                0,
                Layer(
                    layerBitmap = newLayerBitmap,
                    layerCanvas = androidx.compose.ui.graphics.Canvas(newLayerBitmap),
                    name = "Layer ${newLayers.size + 1}",
                    layerState = LayerState()
                ).apply {
                    scope.launch(Dispatchers.IO) {
                        saveToStorage(
                            bitmap = newLayerBitmap,
                            context = context,
                            folderName = "layers_temp",
                            cachedBitmapFileName = layerState!!.cachedBitmapFileName,
                            layerId = layerId
                        )
                    }
                }
            )
            // Assigning a new list, rather than mutating the old one, is what notifies observers
            // of the layers state.
            layers.value = newLayers
        }
    }
}

/**
 * Draws a dashed horizontal line and a dashed vertical line through the center. Both use a dash
 * and gap of width / gridDensity, so an 800 px wide canvas with density 40 gets 20 px dashes and
 * 20 px gaps, and the vertical line's dashes also follow the width rather than the height.
 */
private fun handleDrawGrid(
    drawScope: DrawScope,
    showCenterGrid: State<Boolean>,
    gridWidth: Float,
    gridDensity: Int = 40
) {
    if (showCenterGrid.value) {
        drawScope.drawLine(
            color = Color.LightGray,
            start = Offset(0f, drawScope.size.height / 2),
            end = Offset(drawScope.size.width, drawScope.size.height / 2),
            strokeWidth = gridWidth,
            pathEffect = PathEffect.dashPathEffect(
                floatArrayOf(
                    drawScope.size.width / gridDensity,
                    drawScope.size.width / gridDensity
                ), 0f
            )
        )
        drawScope.drawLine(
            color = Color.LightGray,
            start = Offset(drawScope.size.width / 2, 0f),
            end = Offset(drawScope.size.width / 2, drawScope.size.height),
            strokeWidth = gridWidth,
            pathEffect = PathEffect.dashPathEffect(
                floatArrayOf(
                    drawScope.size.width / gridDensity,
                    drawScope.size.width / gridDensity
                ), 0f
            )
        )
    }
}
