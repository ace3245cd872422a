package com.ixtenia.draw_engine.DrawEngine

import android.content.Context
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.ixtenia.draw_engine.DrawEngine.domain.BrushParams
import com.ixtenia.draw_engine.DrawEngine.domain.Layer
import com.ixtenia.draw_engine.DrawEngine.domain.LayerState
import com.ixtenia.draw_engine.DrawEngine.util.OneEuroFilter1D
import com.ixtenia.draw_engine.DrawEngine.util.drawStrokeOnLayer
import com.ixtenia.draw_engine.DrawEngine.util.emptyFrom
import com.ixtenia.draw_engine.DrawEngine.util.size
import com.ixtenia.draw_engine.getDensityOffsetBetweenPoints
import com.ixtenia.draw_engine.DrawPosition
import com.ixtenia.draw_engine.DrawState
import com.ixtenia.draw_engine.TransformState
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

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
class DrawViewModel(internal val context: Context) : ViewModel() {
    internal val transformState = mutableStateOf(TransformState())
    val result = MutableStateFlow<BitmapWrapper?>(null)
    val layers = mutableStateOf<List<Layer>>(listOf())
    val activeLayer = mutableIntStateOf(0)
    val backgroundLayerImages = mutableStateOf<List<ImageBitmap>>(emptyList())

    /**
     * Called each time a stroke is finished.
     */
    var onDrawLayerAdded : () -> Unit = {}


    @Volatile internal var strokeBitmap: ImageBitmap? = null  // Ziel für aktuellen Stroke
    @Volatile internal var strokeCanvas: Canvas?      = null
      // PERF: Doppel-Pool – verhindert wiederholte Allokationen
    private val strokePool = arrayOfNulls<ImageBitmap>(2)
    private val canvasPool = arrayOfNulls<Canvas>(2)
    @Volatile private var poolIndex = 0 // Index für den Pool
    val brushParams = mutableStateOf(BrushParams())
    @Volatile internal var currentPath = Path()
    internal var strokePaint: Paint = Paint()
    private var pathSegmentCount = 0

    @Volatile internal var lastStylusOrientation: Float = 0f
    /** Aktueller Kipp-Winkel des Stiftes gegen die Vertikale (0 = aufrecht). */
    @Volatile internal var lastStylusTilt: Float = 0f
    internal var lastStylusTime: Long = 0L

    private val dragPointQueue = java.util.concurrent.ConcurrentLinkedQueue<Pair<Offset, Float>>()
    private var prepareStrokeJob: kotlinx.coroutines.Deferred<Unit>? = null

    private var stampSourceBitmap: android.graphics.Bitmap? = null

    /** Reusable native paint for stamp drawing (avoids allocation per stamp). */
    private var stampNativePaint: android.graphics.Paint? = null

    /** Start position of the current stroke – to calculate max distance */
    private var strokeStartPos: Offset = Offset.Unspecified
    private var strokeMaxDistSq: Float = 0f

    /** Number of stamps drawn in the current stroke (for taper in-curve). */
    private var strokeStampIndex: Int = 0

    // PERF: Algorithmus-Instanzen & Puffer als Felder, um Allokationen pro Drag-Punkt zu vermeiden
    /** Sliding window of the last points for Catmull-Rom smoothing */
    private val recentPoints = mutableListOf<Offset>()
    /** Adaptive filter for X/Y coordinates to reduce jitter */
    private val oefX = OneEuroFilter1D()
    private val oefY = OneEuroFilter1D()
    /** Wiederverwendete Transform-Matrix pro Stempel (vermeidet pro-Stempel-Allokationen). */
    private val stampMatrix = android.graphics.Matrix()
    /** Resets the input smoothing buffers. */
    fun resetInputSmoothing() {
        oefX.reset()
        oefY.reset()
    }

    // PERF: eine Random-Instanz für alle Stempel-Jitter.
    private val stampJitterRng = kotlin.random.Random(System.nanoTime())

    // PERF: wiederverwendeter Puffer + Canvas für drawStampWithGrain.
    private var grainBuffer: android.graphics.Bitmap? = null
    private val grainBufferCanvas = android.graphics.Canvas()
    private val grainStampMatrix = android.graphics.Matrix()
    private val grainTileMatrix = android.graphics.Matrix()
    // The repeating grain shader is made again only when the grain bitmap changes.
    private var grainShader: android.graphics.BitmapShader? = null
    private var grainShaderSource: android.graphics.Bitmap? = null
    private val grainMaskPaint = android.graphics.Paint().apply {
        isAntiAlias = true
        isFilterBitmap = true
        xfermode = android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.DST_IN)
    }
    private val grainBlitPaint = android.graphics.Paint().apply {
        isAntiAlias = true
        isFilterBitmap = true
    }
    internal val currentPosition = MutableStateFlow(DrawPosition())
    private var prevPosition = DrawPosition()
    val maskBitmap = mutableStateOf<ImageBitmap?>(null)
    val canvasAspectRatio = mutableStateOf<Float?>(null)
    private var prepareResultJob : Deferred<Unit>? = null
    /** The last undo or redo; each waits for the one before, so they apply in the order called. */
    private var historyJob: kotlinx.coroutines.Job? = null

    internal var resultStartBitmap: ImageBitmap? = null
    internal var resultStartCanvas: Canvas? = null
    /**
     * Size of the result bitmap that is created when a new stroke starts.
     */
    internal var canvasSize: Size? = null
    var drawingIsEnabled = false


    init {
        // Positions are consumed on Default, off the UI thread, in emission order.
        viewModelScope.launch(Dispatchers.Default) {
            currentPosition.collect(provideDrawPositionTracker())
        }
    }

    fun provideDrawPositionTracker(): FlowCollector<DrawPosition> {
        return DrawViewModelPositionCollector(this)
    }

    /**
     * Glättet die Punkte und reiht sie zur Verarbeitung in [processPosition] ein.
     */
    fun enqueueDragPoints(points: List<Pair<Offset, Float>>) {
        // An empty batch would leave nothing for last(), so the method returns early.
        if (points.isEmpty()) return

        // OneEuroFilter pro Punkt glätten.
        val mappedPoints = points.map { (offset, pressure) ->
            Offset(oefX.filter(offset.x), oefY.filter(offset.y)) to pressure
        }

        dragPointQueue.addAll(mappedPoints)  // ConcurrentLinkedQueue ist lock-frei
        // The last smoothed point becomes the current Drag position that the collector reacts to.
        currentPosition.value = DrawPosition(mappedPoints.last().first, DrawState.Drag, mappedPoints.last().second)
    }


    fun prepareForRedraw() {
        val currentCanvasSize = canvasSize ?: return
        prepareResultJob?.cancel()
        prepareResultJob = viewModelScope.async(Dispatchers.Default) {
            prepareResultLayers(currentCanvasSize)
        }
    }

    suspend fun redraw() {
        // join, not await: a job replaced meanwhile by prepareForRedraw is cancelled, and await
        // would rethrow that and end the caller, the position collector among them.
        val seenPosition = currentPosition.value
        withTimeoutOrNull(3000) {
            prepareResultJob?.join()
        }
        val backupBitmap = resultStartBitmap ?: return
        val backupCanvas = resultStartCanvas ?: return
        withContext(Dispatchers.Default) {
            redrawLayers(backupBitmap, backupCanvas)
        }
        setNewResult(backupBitmap)
        currentPosition.compareAndSet(seenPosition, DrawPosition())
        prepareForDrawing()
    }

    suspend fun getResultImage(isTablet: Boolean = false): ImageBitmap {
        // With no result yet, the export falls back to a 1024 × 2048 canvas.
        val bitmap = ImageBitmap.emptyFrom(result.value?.bitmap) ?: ImageBitmap(1024, 2048)

        Canvas(bitmap).apply {
            backgroundLayerImages.value.forEach {
                drawImageRect(it, dstSize = bitmap.size, paint = Paint())
            }

            // A white background is used only when there are no background images, so the export
            // is never transparent underneath.
            if(backgroundLayerImages.value.isEmpty())
                drawRect(Rect(Offset.Zero, bitmap.size.toSize()), Paint().apply { color = Color.White })

            result.value?.let { result ->
                result.bitmap?.let {
                    drawImageRect(it, dstSize = bitmap.size, paint = Paint())
                }
            }

            maskBitmap.value?.let { mask ->
                if (isTablet) {
                    // The mask is only ever shrunk, never enlarged. It is centred horizontally and
                    // aligned to the top. For example, a 1000 px bitmap with a 500 px mask gives
                    // scale 1 and left 250.
                    val scale = min(
                        1f,
                        min(bitmap.width.toFloat() / mask.width, bitmap.height.toFloat() / mask.height)
                    )
                    val IslandWidth = (mask.width * scale).roundToInt()
                    val IslandHeight = (mask.height * scale).roundToInt()
                    val Left = (bitmap.width - IslandWidth) / 2
                    drawImageRect(mask, dstOffset = IntOffset(Left, 0), dstSize = IntSize(IslandWidth, IslandHeight), paint = Paint())
                } else {
                    drawImageRect(mask, dstSize = bitmap.size, paint = Paint())
                }
            }
        }

        return bitmap
    }

    fun redo(context: Context) {
        prepareForRedraw()
        val previous = historyJob
        historyJob = viewModelScope.launch(Dispatchers.IO) {
            previous?.join()
            redoAndRedraw(context)
        }
    }

    fun undo(context: Context) {
        prepareForRedraw()
        val previous = historyJob
        historyJob = viewModelScope.launch(Dispatchers.IO) {
            previous?.join()
            undoAndRedraw(context)
        }
    }

    internal suspend fun processPosition(pos: DrawPosition) {
        val offset   = pos.offset
        val state    = pos.state
        val pressure = pos.pressure
        when(state) {
            DrawState.Started -> {
                if(offset == Offset.Unspecified) return
                strokePaint = brushParams.value.toPaint()
                // Points queued before this start belong to an older gesture and are dropped.
                dragPointQueue.clear()
                prepareForDrawing()
                // The wait is capped at 3 s. Stroke setup then proceeds with whatever target is
                // present, and drawStamp returns early while strokeCanvas is null.
                withTimeoutOrNull(3000) {
                    prepareStrokeJob?.join()
                }
                drawOnStarted(offset, pressure, strokePaint)
            }
            DrawState.Drag -> {
                withTimeoutOrNull(3000) {
                    prepareStrokeJob?.join()
                }

                val batch = mutableListOf<Pair<Offset, Float>>()
                // The whole queue is drained in one pass, so points that arrived between emissions
                // are all drawn in order.
                while (true) {
                    // PERF: Lock-freies Entnehmen, blockiert niemals den aufrufenden Thread
                    val next = dragPointQueue.poll() ?: break
                    batch.add(next)
                }

                if (batch.isNotEmpty()) {
                    batch.forEach { (batchOffset, batchPressure) ->
                        if(batchOffset == Offset.Unspecified || prevPosition.offset == Offset.Unspecified) return@forEach
                        drawOnDrag(batchOffset, batchPressure, strokePaint)
                    }
                } else if (offset != Offset.Unspecified && prevPosition.offset != Offset.Unspecified) {
                    // Used when the queue was already empty, so the latest position is still drawn
                    // once.
                    drawOnDrag(offset, pressure, strokePaint)
                }
            }
            DrawState.End -> {
                drawOnEnd(offset)
                prevPosition = DrawPosition()
                currentPosition.compareAndSet(pos, DrawPosition())
                prepareForDrawing()
            }
            else -> {}
        }
    }

    private fun drawOnStarted(offset: Offset, pressure: Float, strokePaint: Paint) {
        recentPoints.clear()
        recentPoints.add(offset)
        pathSegmentCount = 0
        strokeStampIndex = 0
        strokeStartPos = offset
        strokeMaxDistSq = 0f

        val brush  = brushParams.value
        val bitmap = brush.brushBitmap
        val grain  = brush.grainBitmap


        if (bitmap == null) {
            // 1. Fallback: Pfad-Rendering ohne Pinsel-Bitmap
            currentPath = Path()
            currentPath.moveTo(offset.x, offset.y)
            stampSourceBitmap  = null
            stampNativePaint   = null
        } else {
            // 2. Optimized path: Pre-calculate source bitmap and native paint
            stampSourceBitmap = bitmap.asAndroidBitmap()
            stampNativePaint = android.graphics.Paint(strokePaint.asFrameworkPaint())
            stampBaseAlpha255 = (brush.alpha * 255f).toInt().coerceIn(0, 255)
            grainSourceBitmap = grain?.asAndroidBitmap()

            if (!brush.taperedStart) {
                // Ohne Taper den ersten Stempel sofort setzen.
                val clampedPressure = pressure.coerceIn(0.2f, 1.5f)
                val pressureScale = applyPressureSensitivity(clampedPressure, brush.pressureSensitivity)
                val w = brush.width * pressureScale
                val prev = prevPosition.offset
                val maxSpacingPixels = (brush.maxStampSpacingFactor * w).coerceAtLeast(0.5f)
                val spacing = (w / brush.brushDensity).coerceIn(0.5f, maxSpacingPixels)

                // Without a previous point the segment degenerates to the start position alone.
                val from = if (prev == Offset.Unspecified) offset else prev
                offset.getDensityOffsetBetweenPoints(from, spacing).forEach { pos ->
                    drawStamp(pos, w, pressure)
                }
            }
        }
        prevPosition = DrawPosition(offset, DrawState.Started, pressure)
    }

    private fun drawOnDrag(offset: Offset, pressure: Float, strokePaint: Paint) {
        recentPoints.add(offset)
        // Only the last 5 points are kept, which is enough for the 3-back lookup of the spline.
        if (recentPoints.size > 5) recentPoints.removeAt(0)

        val start = strokeStartPos
        if (start != Offset.Unspecified) {
            val dx = offset.x - start.x
            val dy = offset.y - start.y
            val dSq = dx * dx + dy * dy
            if (dSq > strokeMaxDistSq) strokeMaxDistSq = dSq
        }

        val brush  = brushParams.value
        val bitmap = brush.brushBitmap
        val prev   = prevPosition.offset

        if (bitmap == null) {
            // 1. Fallback: Path rendering (no stamping needed)
            val closingDrag = recentPoints.size >= 3
            if (closingDrag) {
                val p0 = recentPoints[recentPoints.size - 3]
                val p3 = offset
                val cp1 = Offset(p3.x * 2f - prev.x, p3.y * 2f - prev.y)
                val cp2 = Offset(prev.x + (p3.x - p0.x) / 6f, prev.y + (p3.y - p0.y) / 6f)
                val cp3 = Offset(p3.x - (cp1.x - prev.x) / 6f, p3.y - (cp1.y - prev.y) / 6f)
                currentPath.cubicTo(cp2.x, cp2.y, cp3.x, cp3.y, p3.x, p3.y)
            } else {
                currentPath.lineTo(offset.x, offset.y)
            }
            pathSegmentCount++
            if (pathSegmentCount >= PATH_FLUSH_THRESHOLD) {
                strokeCanvas?.drawPath(currentPath, strokePaint)
                currentPath = Path()
                currentPath.moveTo(offset.x, offset.y)
                pathSegmentCount = 0
            }
        } else {
            // 2. Custom bitmap stamps
            val smoothedPressure = (prevPosition.pressure * 0.6f + pressure * 0.4f).coerceIn(0.2f, 1.5f)
            val pressureScale = applyPressureSensitivity(smoothedPressure, brush.pressureSensitivity)

            var w = brush.width * pressureScale

            // Velocity & Physics calculation
            val velocity = if (prev != Offset.Unspecified) {
                sqrt((offset.x - prev.x).pow(2) + (offset.y - prev.y).pow(2))
            } else 0f

            if (brush.velocityAffectsWidth) {
                // A faster drag gives a thinner line, with at most half the width removed. For
                // example, a 20 px step gives a factor of 0.25 and 75% width, and 40 px or more
                // gives 50%.
                val vFactor = (velocity / 80f).coerceIn(0f, 0.5f)
                w *= (1f - vFactor)
            }

            // Radius sicherstellen
            w = w.coerceAtLeast(1f)


            val maxSpacingPixels = (brush.maxStampSpacingFactor * w).coerceAtLeast(0.5f)
            val spacing = (w / brush.brushDensity).coerceIn(0.5f, maxSpacingPixels)

            val stampPositions = if (recentPoints.size >= 3) {
                val p0 = recentPoints[recentPoints.size - 3]
                val trailingPoint = if (prev == Offset.Unspecified) offset else prev
                // p3 extrapolates the current direction past offset by reflecting trailingPoint,
                // because there is no real next point yet.
                val p3 = Offset(offset.x * 2f - trailingPoint.x, offset.y * 2f - trailingPoint.y)
                catmullRomInterpolate(p0, trailingPoint, offset, p3, spacing)
            } else {
                val from = if (prev == Offset.Unspecified) offset else prev
                offset.getDensityOffsetBetweenPoints(from, spacing)
            }

            stampPositions.forEach { pos ->
                // Taper über den Strichanfang multiplizieren.
                val taperW = currentTaperWidthFactor(brush)
                val taperA = currentTaperAlphaFactor(brush)
                strokeStampIndex++
                drawStamp(pos, w * taperW, pressure, taperA)
            }
        }
        prevPosition = DrawPosition(offset, DrawState.Drag, pressure)
    }

    /**
     * Breiten-Wachstum des Strichanfangs: von ~18% der Ziel-Breite auf 100% bis Stempel #18.
     * Quadratisches Ease-out (steiler Anstieg → weiches Auslaufen). Nur für Bitmap-Stempel relevant.
     */
    private fun currentTaperWidthFactor(brush: BrushParams): Float {
        if (!brush.taperedStart) return 1f
        // The ramp reaches full width at stamp 18. For example, index 0 gives 0.18, index 9 gives
        // p = 0.5, eased 0.75, factor ≈ 0.795, and index 18 onward gives 1.0.
        val p = (strokeStampIndex / TAPER_STAMPS.toFloat()).coerceAtMost(1f)
        val eased = p * (2f - p)   // quadratisches Ease-out
        return TAPER_WIDTH_MIN + (1f - TAPER_WIDTH_MIN) * eased
    }

    /**
     * Deckkraft-Rampe über den Strichanfang: 35% → 100% bis etwa Stempel #10.
     * Die Deckkraft fällt nie ganz weg (0.35 am Anfang).
     */
    private fun currentTaperAlphaFactor(brush: BrushParams): Float {
        if (!brush.taperedStart) return 1f
        val p = (strokeStampIndex / TAPER_STAMPS.toFloat()).coerceAtMost(1f)
        // Opacity reaches full earlier than width. p / 0.55 hits 1 at p = 0.55, about stamp 10 (10
        // / 18 ≈ 0.556), so index 0 gives 0.35 and index 5 gives ≈ 0.68.
        return TAPER_ALPHA_MIN + (1f - TAPER_ALPHA_MIN) * (p / TAPER_ALPHA_PORTION).coerceAtMost(1f)
    }

    private fun drawStamp(pos: Offset, width: Float, pressure: Float, alphaMul: Float = 1.0f) {
        val bmp   = stampSourceBitmap   ?: return
        val paint = stampNativePaint    ?: return

        val bmpW = bmp.width.toFloat()
        val bmpH = bmp.height.toFloat()
        if (bmpW <= 0f || bmpH <= 0f || width <= 0f) return

        val canvas       = strokeCanvas ?: return
        val nativeCanvas = canvas.nativeCanvas ?: return

        val brush = brushParams.value

        // 1) Alpha: Nutzer-Alpha × optionale Druck-Korrektur × Alpha-Jitter × Taper-Faktor
        // PERF: stampJitterRng ist ein Feld statt pro Aufruf neu erzeugt.
        val basePressure = if (brush.pressureAffectsAlpha) {
            (stampBaseAlpha255 * pressure.coerceIn(0.4f, 1.0f)).toInt().coerceIn(0, 255)
        } else {
            stampBaseAlpha255
        }
        val jitteredAlphaMul = if (brush.alphaJitter > 0f) {
            val jitter = 1f - brush.alphaJitter + stampJitterRng.nextFloat() * brush.alphaJitter * 2f
            (jitter * alphaMul).coerceIn(0f, 1.2f)
        } else {
            alphaMul
        }
        // The final alpha combines the base, pressure, jitter and taper. For example, base 200 ×
        // taper 0.35 gives 70. The jitter can push the multiplier up to 1.2, and the result is
        // clamped to 255.
        paint.alpha = (basePressure * jitteredAlphaMul).toInt().coerceIn(0, 255)

        // 2) Größen-Jitter
        val sizeMul = if (brush.sizeJitter > 0f) {
            1f - brush.sizeJitter + stampJitterRng.nextFloat() * brush.sizeJitter * 2f
        } else 1f
        val effectiveWidth = (width * sizeMul).coerceAtLeast(1f)

        // 3) Bewegungsrichtung (für followDirection & gerichtete Scatter)
        val prev = prevPosition.offset
        val followAngleRad = if (brush.followDirection && prev != Offset.Unspecified) {
            val dx = pos.x - prev.x
            val dy = pos.y - prev.y
            // With zero movement, atan2 would have no direction, so the angle falls back to 0.
            if (dx != 0f || dy != 0f) atan2(dy, dx) else 0f
        } else 0f

        // 4) Winkel-Jitter + optional Stift-Orientierung
        val angleJitterRad = if (brush.angleJitter > 0f) {
            (stampJitterRng.nextFloat() * 2f - 1f) * brush.angleJitter
        } else 0f
        val tiltAngleRad = if (brush.tiltAffectsShape) lastStylusOrientation else 0f
        val totalAngleDeg = ((angleJitterRad + followAngleRad + tiltAngleRad) * 180.0 / kotlin.math.PI).toFloat()

        // 5) Scatter-Versatz: senkrecht zur Bewegungsrichtung
        val (jitterX, jitterY) = if (brush.scatter > 0f) {
            val delta = (stampJitterRng.nextFloat() * 2f - 1f) * brush.scatter * effectiveWidth
            // Scatter is applied perpendicular to the stroke direction. If the stamp does not
            // follow direction, it scatters vertically, because the angle is 0 plus π/2.
            val perp = followAngleRad + (PI.toFloat() / 2f)
            cos(perp) * delta to sin(perp) * delta
        } else 0f to 0f

        // 6) Tilt-Squeeze: bei stark geneigtem Stift wird der Stempel schmaler + länger (Shape-Morph)
        var scaleX = effectiveWidth / bmpW
        var scaleY = scaleX
        if (brush.tiltAffectsShape) {
            val clampedTilt = lastStylusTilt.coerceIn(0f, PI.toFloat() / 2f)
            val squeeze = clampedTilt / (PI.toFloat() / 2f)  // 0..1
            // At full tilt (π/2) squeeze = 1, so scaleY is halved (0.5) and scaleX grows to 1.6.
            // An upright pen (0) leaves both unchanged.
            scaleY *= (1f - squeeze * 0.5f)   // bis zu 50% schmaler
            scaleX *= (1f + squeeze * 0.6f)   // bis zu 60% länger
        }

        // 7) Transform-Matrix über wiederverwendete Instanz zusammenbauen (keine per-Stempel-Allokation)
        stampMatrix.reset()
        // The order matters. Centre the bitmap on the origin, scale, then rotate about that
        // centre, and only then move it to the target position.
        stampMatrix.postTranslate(-bmpW / 2f, -bmpH / 2f)
        stampMatrix.postScale(scaleX, scaleY)
        if (totalAngleDeg != 0f) stampMatrix.postRotate(totalAngleDeg)
        stampMatrix.postTranslate(pos.x + jitterX, pos.y + jitterY)

        // 8) Korn-Modus
        val grain = grainSourceBitmap
        if (grain != null && brush.grainStrength > 0f) {
            drawStampWithGrain(bmp, paint, grain, brush, effectiveWidth, pos, jitterX, jitterY)
            return
        }

        nativeCanvas.drawBitmap(bmp, stampMatrix, paint)
    }

    /**
     * Korn-Modus: Stempel wird in Temp-Buffer gezeichnet, dann mit gerasterter Textur
     * maskiert (DST_IN) und auf den Canvas geblittet.
     */
    private fun drawStampWithGrain(
        bmp: android.graphics.Bitmap,
        paint: android.graphics.Paint,
        grain: android.graphics.Bitmap,
        brush: BrushParams,
        effectiveWidth: Float,
        pos: Offset,
        jitterX: Float,
        jitterY: Float
    ) {
        val canvas       = strokeCanvas ?: return
        val nativeCanvas = canvas.nativeCanvas ?: return

        // Buffer wiederverwenden; er wird lazy allokiert und nur neu erzeugt, wenn die Größe nicht passt.
        val bufSize = (effectiveWidth * 1.6f).toInt().coerceAtLeast(2)
        val tempBmp = grainBuffer
            ?.takeIf { it.width == bufSize && it.height == bufSize }
            ?: run {
                // The old buffer is recycled only when the required size changes. Repeated stamps
                // at the same width reuse one bitmap.
                grainBuffer?.recycle()
                android.graphics.Bitmap.createBitmap(
                    bufSize, bufSize, android.graphics.Bitmap.Config.ARGB_8888
                ).also { grainBuffer = it; grainBufferCanvas.setBitmap(it) }
            }
        // The shared buffer still holds the previous stamp, so it must be cleared before each
        // draw.
        grainBufferCanvas.drawColor(0, android.graphics.PorterDuff.Mode.CLEAR)

        val left = pos.x + jitterX - bufSize / 2f
        val top  = pos.y + jitterY - bufSize / 2f

        // Stempel zentriert in den Buffer zeichnen: dieselbe stampMatrix wurde bereits um pos+jitter
        // aufgebaut, wir verschieben sie um -left/-top statt neu zu bauen (spart eine Matrix-Allokation).
        grainStampMatrix.set(stampMatrix)
        grainStampMatrix.postTranslate(-left, -top)
        grainBufferCanvas.drawBitmap(bmp, grainStampMatrix, paint)

        // 2) Korn-Maske anwenden (DST_IN) — grainMaskPaint ist in der Init konfiguriert.
        //    Feld-Paint + Feld-Matrizen spart pro Stempel drei Allokationen.
        grainMaskPaint.alpha = (brush.grainStrength * 255f).toInt().coerceIn(48, 255)
        // Grain is only scaled up, never down, and the tile repeats across the buffer. For example,
        // bufSize 160 with a 64 px grain gives scale 2.5, while a 256 px grain stays at 1.
        val scale = (bufSize.toFloat() / grain.width).coerceAtLeast(1f)
        val finalScale = if (grain.width < bufSize) scale else 1f
        grainTileMatrix.reset()
        grainTileMatrix.postScale(finalScale, finalScale)
        grainTileMatrix.postTranslate(
            -(((left.toInt() % grain.width) + grain.width) % grain.width).toFloat(),
            -(((top.toInt() % grain.height) + grain.height) % grain.height).toFloat()
        )
        val shader = grainShader?.takeIf { grainShaderSource === grain }
            ?: android.graphics.BitmapShader(
                grain, android.graphics.Shader.TileMode.REPEAT, android.graphics.Shader.TileMode.REPEAT
            ).also { grainShader = it; grainShaderSource = grain }
        shader.setLocalMatrix(grainTileMatrix)
        grainMaskPaint.shader = shader
        grainBufferCanvas.drawRect(0f, 0f, bufSize.toFloat(), bufSize.toFloat(), grainMaskPaint)

        // 3) Endergebnis auf den Stroke-Canvas bringen (voller Alpha, Korn steckt bereits in der Maske)
        grainBlitPaint.xfermode = null
        grainBlitPaint.alpha    = 255
        nativeCanvas.drawBitmap(tempBmp, left, top, grainBlitPaint)
    }

    /** Korn-Bitmap als Feld, um die Umwandlung pro Stempel zu sparen. */
    private var grainSourceBitmap: android.graphics.Bitmap? = null

    /** Basis-Alpha pro Stempel, vorberechnet (vermeidet Brush-Zugriff pro Stempel). */
    private var stampBaseAlpha255: Int = 255

    /** Skaliert den rohen Stift-Druck linear über [amount] vom neutralen Wert 1.0 weg. */
    private fun applyPressureSensitivity(rawPressure: Float, amount: Float): Float {
        val a = amount.coerceIn(0f, 1f)
        if (a == 0f) return 1f
        // The curve is linear around 1.0. For example, pressure 0.5 with amount 0.4 gives 0.8, and
        // amount 0 always gives 1 regardless of pressure.
        return (rawPressure - 1f) * a + 1f
    }

    /**
     * Interpoliert gleichmäßig entlang einer Catmull-Rom Spline zwischen p1 und p2.
     * p0 ist der vorherige Punkt, p3 der nächste (für Tangentenberechnung).
     */
    private fun catmullRomInterpolate(
        p0: Offset, p1: Offset, p2: Offset, p3: Offset,
        density: Float
    ): List<Offset> {
        val dx = p2.x - p1.x
        val dy = p2.y - p1.y
        val distance = sqrt(dx * dx + dy * dy)
        // There is at least one step, and steps points are produced, from the start up to but not
        // including the end, where the next segment starts. For example, distance 10 with density 3
        // gives steps 3 and 3 points at t = 0, 1/3 and 2/3.
        val steps = (distance / density).toInt().coerceAtLeast(1)

        val result = ArrayList<Offset>(steps + 1)

        for (i in 0 until steps) {
            val t = i.toFloat() / steps
            val tt = t * t
            val ttt = tt * t

            fun calculateAxis(v0: Float, v1: Float, v2: Float, v3: Float): Float {
                return 0.5f * ((2f * v1) +
                        (-v0 + v2) * t +
                        (2f * v0 - 5f * v1 + 4f * v2 - v3) * tt +
                        (-v0 + 3f * v1 - 3f * v2 + v3) * ttt)
            }

            result.add(Offset(calculateAxis(p0.x, p1.x, p2.x, p3.x), calculateAxis(p0.y, p1.y, p2.y, p3.y)))
        }
        return result
    }

    private suspend fun drawOnEnd(offset: Offset) {
        val brush = brushParams.value
        if (brush.brushBitmap == null) {
            // 1. Pfad-Pinsel: Pfad abschließen und zeichnen
            currentPath.lineTo(offset.x, offset.y)
            strokeCanvas?.drawPath(currentPath, strokePaint)
        } else if (brush.taperedStart && (strokeStampIndex == 0 || strokeMaxDistSq < TAP_THRESHOLD_SQ)) {
            // "Tap-Fix": Wurde noch kein Stempel gesetzt oder entfernte sich der Stift nie mehr als
            // 24 px vom Start, wird der Strich verworfen und durch einen einzelnen Stempel in voller
            // Breite am Startpunkt ersetzt, damit jeder Tipper sichtbar bleibt. Nur für taperedStart-Pinsel.
            val activeLayer = strokeBitmap
            if (activeLayer != null) {
                val androidBmp = activeLayer.asAndroidBitmap()
                // The partial tapered stroke is wiped before the single full-width stamp, so the
                // tap shows only that stamp.
                androidBmp?.eraseColor(android.graphics.Color.TRANSPARENT)
            }
            val start = if (strokeStartPos != Offset.Unspecified) strokeStartPos else offset
            // A pressure of 0 or less falls back to 1.0 so that the tap stamp is never drawn at
            // minimum size.
            val rawPressure = prevPosition.pressure.takeIf { it > 0f } ?: 1.0f
            val clampedPressure = rawPressure.coerceIn(0.2f, 1.5f)
            val pressureScale = applyPressureSensitivity(clampedPressure, brush.pressureSensitivity)
            val w = brush.width * pressureScale
            drawStamp(start, w, rawPressure, 1.0f)
        }
        // Clearing the start prevents the next drawOnDrag from measuring distance against this
        // stroke's origin.
        strokeStartPos = Offset.Unspecified

        // Strich in die aktive Ebene übernehmen, danach das Ergebnis neu aufbauen.
        if (strokeBitmap != null) {
            draw()
        }

        // redraw() waits up to 3 s for prepareResultJob. If that job is missing or not ready, it
        // returns early without updating the result.
        redraw()
        onDrawLayerAdded()
    }

    /** Führt den aktuellen Stroke in die Ebene ein (prev-States + Fast-Redo + Canvas-Draw) */
    private fun draw() {
        val layersCopy = layers.value.toMutableList()
        run {
            // Any early exit still reassigns layers.value below, so observers always receive a
            // fresh list.
            val layer      = layersCopy.getOrNull(activeLayer.intValue) ?: return@run
            if (!layer.isVisible || layer.isLocked) return@run
            val layerBitmap = layer.layerBitmap ?: return@run
            val stroke      = strokeBitmap ?: return@run
            val params      = brushParams.value

            val isSizeMatch = stroke.width == layerBitmap.width && stroke.height == layerBitmap.height

            if (!isSizeMatch) {
                // Android: Falls die Größe nicht passt -> wieder zurück zum nativen Canvas
                layer.layerCanvas?.let { lc ->
                    val nativeLayerCanvas = lc.nativeCanvas ?: return@let
                    val srcAndroidBitmap = stroke.asAndroidBitmap()
                    val paint = android.graphics.Paint(android.graphics.Paint.FILTER_BITMAP_FLAG)
                    if (params.isEraser) {
                        paint.xfermode = android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.DST_OUT)
                    }
                    nativeLayerCanvas.drawStrokeOnLayer(srcAndroidBitmap, paint)
                }
            } else if (params.isEraser) {
                // 🔥 Alpha-Maske schneiden (DstOut nutzt die Transparenz des Strichs als "Loch-Bohrer")
                layer.layerCanvas?.drawImage(stroke, Offset.Zero, Paint().apply { blendMode = BlendMode.DstOut })
                // PERF: gezielt nur in dieser Ebene löschen statt alles neu zu rendern
            } else {
                // 🔥 Normales Zeichnen (SrcOver ist Standard)
                layer.layerCanvas?.drawImage(stroke, Offset.Zero, Paint())
            }

            // States sichern
            layer.layerState?.let { layer.prevLayerStates.add(it) }
            // A new stroke starts a new branch of the history, so the undone states are gone.
            layer.redoLayerStates.clear()
            // Neuen Ebenen-Zustand anlegen und im Hintergrund sichern
            val newState = LayerState(paint = brushParams.value.toPaint())
            viewModelScope.launch(Dispatchers.IO) {
                saveActiveLayer(layer, newState)
            }
            layer.layerState = newState
        }

        layers.value = layersCopy
    }

    /** Bereitet im Hintergrund ein leeres Bitmap vor, in das der nächste Strich gezeichnet wird. */
    private fun prepareForDrawing() {
        prepareStrokeJob?.cancel()
        prepareStrokeJob = viewModelScope.async(Dispatchers.Default) {
            val bitmap = result.value?.bitmap
            val w = bitmap?.width ?: canvasSize?.width?.roundToInt() ?: return@async
            val h = bitmap?.height ?: canvasSize?.height?.roundToInt() ?: return@async

            // The pool alternates between slots 0 and 1. The bitmap just handed to draw() keeps
            // its contents while the other slot is erased or reallocated for the next stroke.
            val idx = 1 - poolIndex
            var layer = strokePool[idx]
            var canvas = canvasPool[idx]

            // A pooled bitmap is reused only when its size matches exactly. Any size change
            // allocates a new bitmap and canvas for that slot.
            if (layer != null && layer.width == w && layer.height == h) {
                layer.asAndroidBitmap().eraseColor(android.graphics.Color.TRANSPARENT)
            } else {
                layer = ImageBitmap(w, h)
                canvas = Canvas(layer)
                strokePool[idx] = layer
                canvasPool[idx] = canvas
            }

            // These are published only at the end of the job. Stroke code that waited on
            // prepareStrokeJob sees a cleared target, and a cancelled job leaves the previous
            // target in place.
            strokeBitmap = layer
            strokeCanvas = canvas
            poolIndex = idx
        }
    }

    private fun setNewResult(newResult: ImageBitmap) {
        val oldWrapper = result.value
        // isChanged is flipped on every new result, so the new wrapper never carries the same flag
        // as the old one.
        val copy       = oldWrapper?.copy(newResult, !oldWrapper.isChanged)
            ?: BitmapWrapper(newResult)
        result.value = copy
    }

    class Factory(private val context: Context) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only DrawViewModel is supported. Any other class throws.
            if (modelClass == DrawViewModel::class.java) {
                // applicationContext statt Activity-Context injizieren.
                @Suppress("UNCHECKED_CAST")
                return DrawViewModel(context.applicationContext) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
    }
}
