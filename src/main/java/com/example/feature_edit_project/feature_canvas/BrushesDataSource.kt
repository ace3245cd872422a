/*
 * Turns a BrushUi into drawing tools by matching its fileName against a fixed set of asset paths.
 * toPaint builds a stroke Paint, and toBitmap builds a stamp: a square Bitmap the size of the
 * brush width, tinted with the brush colour. Unknown paths fall back to the marker in both. Stamp
 * sources are decoded once and kept in a top-level map keyed by resource id until
 * clearBrushBitmapCache empties it. Paint textures are loaded again on every toPaint call.
 * getWidthByBrushPath gives a starting width for the same paths.
 */
package com.example.feature_edit_project.feature_canvas

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.EmbossMaskFilter
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.example.feature_edit_project.R
import com.example.shared_domain.entity.BrushUi

/**
 * Mipmap and drawable ids share this map. A hit returns the same Bitmap instance, not a copy, and
 * entries stay until clearBrushBitmapCache runs.
 */
private val brushBitmapCache = mutableMapOf<Int, Bitmap>()

/**
 * This is exact string equality, so any other spelling of the path is not treated as a marker or
 * an eraser.
 */
val BrushUi.isMarker get() = fileName == "file:///android_asset/paint/marker_active.webp"
val BrushUi.isEraser get() = fileName == "file:///android_asset/paint/eraser_active.webp"

/**
 * Each call makes a new Paint. The three textured brushes decode their mipmap again on each call,
 * because this path bypasses brushBitmapCache.
 */
fun BrushUi.toPaint(resources: Resources): Paint {
    return when (fileName) {
        "file:///android_asset/paint/marker_active.webp" -> this.toMarkerPaint()
        "file:///android_asset/paint/eraser_active.webp" -> this.toEraserPaint()
        "file:///android_asset/paint/big_active.webp" -> this.toBigPaint(resources)
        "file:///android_asset/paint/claw_active.webp" -> this.toClawPaint()
        "file:///android_asset/paint/brush_active.webp" -> this.toBrushPaint()
        "file:///android_asset/paint/pencil_active.webp" -> this.toPencilPaint()
        "file:///android_asset/paint/watercolor_active.webp" -> this.toWatercolorPaint(resources)
        "file:///android_asset/paint/marker_neon_active.webp" -> this.toMarkerNeonPaint()
        "file:///android_asset/paint/pastel_active.webp" -> this.toPastelPaint(resources)
        else -> this.toMarkerPaint()
    }
}

private fun BrushUi.toMarkerPaint(): Paint {
    return Paint().apply {
        // Assigning color also sets the paint's alpha, so alpha has to be assigned after it.
        // Otherwise the brush alpha would be overwritten by the colour's own alpha byte.
        color = this@toMarkerPaint.color
        isAntiAlias = true
        strokeWidth = this@toMarkerPaint.width.toFloat()
        alpha = this@toMarkerPaint.alpha
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.BEVEL
        strokeCap = Paint.Cap.SQUARE
    }
}

private fun BrushUi.toPencilPaint(): Paint {
    return Paint().apply {
        color = this@toPencilPaint.color
        isAntiAlias = true
        // Pencil strokes are a tenth of the brush width, and float division keeps the fraction.
        // Width 15 gives 1.5, and width 30 gives 3.
        strokeWidth = this@toPencilPaint.width / 10f
        alpha = this@toPencilPaint.alpha
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.MITER
        strokeCap = Paint.Cap.SQUARE
    }
}

/**
 * Only colour, width, alpha and STROKE style are set, so this paint keeps Paint's other defaults:
 * no antialiasing, butt caps.
 */
private fun BrushUi.toBrushPaint(): Paint {
    return Paint().apply {
        color = this@toBrushPaint.color
        strokeWidth = this@toBrushPaint.width.toFloat()
        alpha = this@toBrushPaint.alpha
        style = Paint.Style.STROKE
    }
}

private fun BrushUi.toMarkerNeonPaint(): Paint {
    return Paint().apply {
        color = this@toMarkerNeonPaint.color
        isAntiAlias = true
        strokeWidth = this@toMarkerNeonPaint.width.toFloat()
        alpha = this@toMarkerNeonPaint.alpha
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        // The blur radius is fixed at 8 whatever the width, so thin neon strokes are mostly glow.
        maskFilter = BlurMaskFilter(8f, BlurMaskFilter.Blur.NORMAL)
    }
}

private fun BrushUi.toClawPaint(): Paint {
    return Paint().apply {
        color = this@toClawPaint.color
        isAntiAlias = true
        strokeWidth = this@toClawPaint.width.toFloat()
        alpha = this@toClawPaint.alpha
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        // The arguments are light direction (1,1,1), ambient 0.6, specular 9 and blur radius 6.5.
        // These give a raised, shaded edge to each stroke.
        maskFilter = EmbossMaskFilter(floatArrayOf(1f, 1f, 1f), 0.6f, 9f, 6.5f)
    }
}

private fun BrushUi.toEraserPaint(): Paint {
    return Paint().apply {
        // The eraser ignores the brush colour and alpha. It draws opaque white on top rather than
        // clearing pixels with a transfer mode.
        color = Color.WHITE
        isAntiAlias = true
        strokeWidth = this@toEraserPaint.width.toFloat()
        alpha = 255
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
    }
}

/**
 * Returns null when the resource resolves to something other than a BitmapDrawable, such as a
 * vector drawable.
 */
private fun loadMipmapBitmap(resources: Resources, resId: Int): Bitmap? {
    val drawable = ResourcesCompat.getDrawable(resources, resId, null)
    return (drawable as? BitmapDrawable)?.bitmap
}

private fun BrushUi.toWatercolorPaint(
    resources: Resources
): Paint {
    return Paint().apply {
        color = this@toWatercolorPaint.color
        isAntiAlias = true
        strokeWidth = this@toWatercolorPaint.width.toFloat()
        alpha = this@toWatercolorPaint.alpha
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND

        // Turning filtering off samples the shader texture nearest-neighbour, so texels are not
        // smoothed when scaled.
        isFilterBitmap = false

        // If no bitmap loads, the paint stays a plain coloured stroke. With a shader, the texture
        // supplies the RGB and the paint alpha still applies. CLAMP repeats the edge pixels beyond
        // the bitmap, which is anchored at the canvas origin.
        loadMipmapBitmap(resources, R.mipmap.watercolor)?.let { bitmap ->
            shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
    }
}

private fun BrushUi.toPastelPaint(
    resources: Resources
): Paint {
    return Paint().apply {
        color = this@toPastelPaint.color
        isAntiAlias = true
        strokeWidth = this@toPastelPaint.width.toFloat()
        alpha = this@toPastelPaint.alpha
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND

        isFilterBitmap = false

        // REPEAT tiles the pastel texture across the canvas in both directions.
        loadMipmapBitmap(resources, R.mipmap.pastel)?.let { bitmap ->
            shader = BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
        }
    }
}

private fun BrushUi.toBigPaint(resources: Resources): Paint {
    return Paint().apply {
        color = this@toBigPaint.color
        isAntiAlias = true
        strokeWidth = this@toBigPaint.width.toFloat()
        alpha = this@toBigPaint.alpha
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND

        isFilterBitmap = false

        // MIRROR tiles the texture with every other copy flipped, so the seams between tiles
        // match.
        loadMipmapBitmap(resources, R.mipmap.big)?.let { bitmap ->
            shader = BitmapShader(bitmap, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR)
        }
    }
}

/**
 * The eraser gets the marker stamp. The claw, watercolor and pastel stamps come from vector
 * drawables, which is why context is needed, while their paints use mipmap textures.
 */
fun BrushUi.toBitmap(resources: Resources, context: Context): Bitmap {
    return when (fileName) {
        "file:///android_asset/paint/marker_active.webp" -> this.toMarkerBitmap(resources)
        "file:///android_asset/paint/eraser_active.webp" -> this.toMarkerBitmap(resources)
        "file:///android_asset/paint/big_active.webp" -> this.toBigBitmap(resources)
        "file:///android_asset/paint/claw_active.webp" -> this.toClawBitmap(resources, context)
        "file:///android_asset/paint/brush_active.webp" -> this.toBrushBitmap(resources)
        "file:///android_asset/paint/pencil_active.webp" -> this.toPencilBitmap(resources)
        "file:///android_asset/paint/watercolor_active.webp" -> this.toWatercolorBitmap(resources, context)
        "file:///android_asset/paint/marker_neon_active.webp" -> this.toMarkerNeonBitmap(resources)
        "file:///android_asset/paint/pastel_active.webp" -> this.toPastelBitmap(resources, context)
        else -> this.toMarkerBitmap(resources)
    }
}

/**
 * getOrPut does not store anything when the non-local return fires on a null load. A failed load
 * is therefore retried on the next call instead of being cached.
 */
@Synchronized
private fun cachedMipmapBitmap(resources: Resources, resId: Int): Bitmap? {
    return brushBitmapCache.getOrPut(resId) {
        loadMipmapBitmap(resources, resId) ?: return null
    }
}

/**
 * Same as cachedMipmapBitmap, but the source is a drawable rasterised by
 * getBitmapFromVectorDrawable.
 */
@Synchronized
private fun cachedVectorBitmap(context: Context, drawableId: Int): Bitmap? {
    return brushBitmapCache.getOrPut(drawableId) {
        getBitmapFromVectorDrawable(context, drawableId) ?: return null
    }
}

/**
 * Only drops the references; no bitmap is recycled. Stamps already composed from these sources
 * keep working.
 */
fun clearBrushBitmapCache() = synchronized(brushBitmapCache) { brushBitmapCache.clear() }

// Tints the source shape with the brush color and alpha on a square of the brush width.
private fun BrushUi.composeBrushBitmap(
    sourceBitmap: Bitmap?
): Bitmap {
    // The stamp is width × width pixels. A width of zero or less makes Bitmap.createBitmap throw
    // IllegalArgumentException.
    val size = width
    val resultBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    // With no source, the result is a fully transparent square of the right size.
    if (sourceBitmap == null) return resultBitmap

    // The source is scaled without filtering and without keeping its aspect ratio. A 64×32 source
    // becomes 30×30 for width 30.
    val scaledBitmap = Bitmap.createScaledBitmap(sourceBitmap, size, size, false)

    val canvas = Canvas(resultBitmap)
    val maskPaint = Paint().apply {
        // SRC_IN keeps each source pixel's alpha and replaces its RGB with the brush colour. An
        // opaque pixel becomes the brush colour and a transparent one stays empty. The paint alpha
        // then scales the result, so alpha 128 halves the opacity of every pixel.
        colorFilter = PorterDuffColorFilter(this@composeBrushBitmap.color, PorterDuff.Mode.SRC_IN)
        alpha = this@composeBrushBitmap.alpha
    }
    canvas.drawBitmap(scaledBitmap, 0f, 0f, maskPaint)

    return resultBitmap
}


private fun BrushUi.toMarkerBitmap(
    resources: Resources
): Bitmap {
    val sourceBitmap = cachedMipmapBitmap(resources, R.mipmap.marker)
    return this.composeBrushBitmap(sourceBitmap)
}

private fun BrushUi.toPencilBitmap(
    resources: Resources
): Bitmap {
    val sourceBitmap = cachedMipmapBitmap(resources, R.mipmap.pencil)
    return this.composeBrushBitmap(sourceBitmap)
}

private fun BrushUi.toBrushBitmap(
    resources: Resources
): Bitmap {
    val sourceBitmap = cachedMipmapBitmap(resources, R.mipmap.brush)
    return this.composeBrushBitmap(sourceBitmap)
}

private fun BrushUi.toMarkerNeonBitmap(
    resources: Resources
): Bitmap {
    val sourceBitmap = cachedMipmapBitmap(resources, R.mipmap.marker_neon)
    return this.composeBrushBitmap(sourceBitmap)
}

private fun BrushUi.toClawBitmap(
    resources: Resources,
    context: Context
): Bitmap {
    // The claw stamp is rendered from a vector drawable at its intrinsic size, then scaled to the
    // brush width.
    val sourceBitmap = cachedVectorBitmap(context, R.drawable.claw_brush)
    return this.composeBrushBitmap(sourceBitmap)
}

private fun BrushUi.toBigBitmap(
    resources: Resources
): Bitmap {
    // The big stamp reuses the mipmap that toBigPaint uses as its shader texture.
    val sourceBitmap = cachedMipmapBitmap(resources, R.mipmap.big)
    return this.composeBrushBitmap(sourceBitmap)
}

private fun BrushUi.toPastelBitmap(
    resources: Resources,
    context: Context
): Bitmap {
    val sourceBitmap = cachedVectorBitmap(context, R.drawable.pastel_brush)
    return this.composeBrushBitmap(sourceBitmap)
}

private fun BrushUi.toWatercolorBitmap(
    resources: Resources,
    context: Context
): Bitmap {
    val sourceBitmap = cachedVectorBitmap(context, R.drawable.watercolor_brush)
    return this.composeBrushBitmap(sourceBitmap)
}

/**
 * Renders at the drawable's intrinsic pixel size. It returns null when the drawable is missing or
 * reports no intrinsic size, as shape or colour drawables do with -1.
 */
private fun getBitmapFromVectorDrawable(context: Context, drawableId: Int): Bitmap? {
    val drawable = ContextCompat.getDrawable(context, drawableId) ?: return null

    if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) return null

    val bitmap = Bitmap.createBitmap(
        drawable.intrinsicWidth,
        drawable.intrinsicHeight,
        Bitmap.Config.ARGB_8888
    )

    val canvas = Canvas(bitmap)
    // Bounds must be set before draw, because a drawable with empty bounds draws nothing.
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)

    return bitmap
}

/**
 * Uses the same paths as toPaint. Pencil, watercolor, pastel and any unknown path all get 15.
 */
fun getWidthByBrushPath(path: String): Int {
    return when (path) {
        "file:///android_asset/paint/marker_active.webp" -> 30
        "file:///android_asset/paint/eraser_active.webp" -> 20
        "file:///android_asset/paint/big_active.webp" -> 20
        "file:///android_asset/paint/claw_active.webp" -> 30
        "file:///android_asset/paint/brush_active.webp" -> 30
        "file:///android_asset/paint/marker_neon_active.webp" -> 35
        else -> 15
    }
}
