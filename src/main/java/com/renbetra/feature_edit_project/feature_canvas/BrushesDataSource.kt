/*
 * Turns a BrushUi into what the canvas needs to draw with it. toPaint builds the stroke Paint,
 * toBitmap builds a square stamp Bitmap, and getWidthByBrushPath gives a default width. All three
 * choose their result by exact match of the brush's fileName against fixed asset paths. An unknown
 * path falls back to the marker variant or to width 15. The stamp builders share file-level caches
 * that keep each source image after its first load, so later calls only scale and tint it. Every
 * call builds a new Paint or Bitmap.
 */
package com.renbetra.feature_edit_project.feature_canvas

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
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.renbetra.feature_edit_project.R
import com.renbetra.shared_domain.entity.BrushUi

/**
 * True only for the exact marker asset path. A brush with an unknown path also gets the marker
 * Paint from toPaint, but this still returns false for it.
 */
fun BrushUi.isMarker() = fileName == "file:///android_asset/paint/marker_active.webp"
/**
 * Lets callers detect the eraser by its path without building its Paint, whose CLEAR mode is what
 * removes pixels.
 */
fun BrushUi.isEraser() = fileName == "file:///android_asset/paint/eraser_active.webp"

/**
 * Only the watercolour, pastel and big builders take resources, and they use it to load their
 * texture.
 */
fun BrushUi.toPaint(resources: Resources): Paint {
    return when (fileName) {
        "file:///android_asset/paint/marker_active.webp" -> this.toMarkerPaint()
        "file:///android_asset/paint/pencil_active.webp" -> this.toPencilPaint()
        "file:///android_asset/paint/brush_active.webp" -> this.toBrushPaint()
        "file:///android_asset/paint/marker_neon_active.webp" -> this.toMarkerNeonPaint()
        "file:///android_asset/paint/claw_active.webp" -> this.toClawPaint()
        "file:///android_asset/paint/eraser_active.webp" -> this.toEraserPaint()
        "file:///android_asset/paint/watercolor_active.webp" -> this.toWatercolorPaint(resources)
        "file:///android_asset/paint/pastel_active.webp" -> this.toPastelPaint(resources)
        "file:///android_asset/paint/big_active.webp" -> this.toBigPaint(resources)
        else -> this.toMarkerPaint()
    }
}

/**
 * Hard-edged stroke with bevel joins and square caps, and a width taken one-to-one from the brush.
 */
private fun BrushUi.toMarkerPaint() = Paint().apply {
    color = this@toMarkerPaint.color
    this.isAntiAlias = true
    strokeWidth = this@toMarkerPaint.width.toFloat()
    // Runs after color is set, because setting color also replaces the Paint's alpha; set earlier,
    // the brush alpha would be lost. A null alpha keeps the alpha carried inside color.
    this@toMarkerPaint.alpha?.let { alpha = it }
    style = Paint.Style.STROKE
    strokeJoin = Paint.Join.BEVEL
    strokeCap = Paint.Cap.SQUARE
}

private fun BrushUi.toPencilPaint() = Paint().apply {
    color = this@toPencilPaint.color
    this.isAntiAlias = true
    // Pencil strokes at a tenth of the brush width, so its default width 15 becomes a 1.5 px line.
    strokeWidth = (this@toPencilPaint.width / 10f).toFloat()
    this@toPencilPaint.alpha?.let { alpha = it }
    style = Paint.Style.STROKE
    strokeJoin = Paint.Join.MITER
    strokeCap = Paint.Cap.SQUARE
}

/**
 * No style, anti-alias, join or cap is set here, so this Paint keeps the Paint defaults, including
 * FILL style.
 */
private fun BrushUi.toBrushPaint() = Paint().apply {
    color = this@toBrushPaint.color
    strokeWidth = this@toBrushPaint.width.toFloat()
    this@toBrushPaint.alpha?.let { alpha = it }
}

private fun BrushUi.toMarkerNeonPaint() = Paint().apply {
    color = this@toMarkerNeonPaint.color
    this.isAntiAlias = true
    strokeWidth = this@toMarkerNeonPaint.width.toFloat()
    this@toMarkerNeonPaint.alpha?.let { alpha = it }
    style = Paint.Style.STROKE
    strokeJoin = Paint.Join.ROUND
    strokeCap = Paint.Cap.ROUND

    // A normal blur of radius 8 softens both sides of the round-capped stroke, which gives the
    // neon glow.
    maskFilter = BlurMaskFilter(8f, BlurMaskFilter.Blur.NORMAL)
}

private fun BrushUi.toClawPaint() = Paint().apply {
    color = this@toClawPaint.color
    this.isAntiAlias = true
    strokeWidth = this@toClawPaint.width.toFloat()
    this@toClawPaint.alpha?.let { alpha = it }
    style = Paint.Style.STROKE
    strokeJoin = Paint.Join.ROUND
    strokeCap = Paint.Cap.ROUND
    // The arguments are the light direction (1, 1, 1), ambient 0.6, specular 9 and blur radius
    // 6.5; together they give the stroke a raised, lit look.
    maskFilter = EmbossMaskFilter(
        floatArrayOf(1f, 1f, 1f),
        0.6f, 9f, 6.5f
    )
}

private fun BrushUi.toEraserPaint() = Paint().apply {
    // CLEAR ignores the source colour and writes transparent pixels. White and alpha 255 therefore
    // only matter if the xfermode is changed, and the brush's own alpha is never used.
    color = Color.WHITE
    this.isAntiAlias = true
    strokeWidth = this@toEraserPaint.width.toFloat()
    alpha = 255
    style = Paint.Style.STROKE
    strokeJoin = Paint.Join.ROUND
    strokeCap = Paint.Cap.ROUND
    xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
}

private fun BrushUi.toWatercolorPaint(resources: Resources) = Paint().apply {
    // Once a shader is set, Android takes pixel colours from the shader and uses only the alpha of
    // this color, so the brush hue does not tint the watercolour texture.
    color = this@toWatercolorPaint.color
    this.isAntiAlias = true
    strokeWidth = this@toWatercolorPaint.width.toFloat()
    this@toWatercolorPaint.alpha?.let { alpha = it }
    style = Paint.Style.STROKE
    strokeJoin = Paint.Join.ROUND
    strokeCap = Paint.Cap.ROUND
    // With filtering off, texture pixels are sampled without smoothing, so the grain stays sharp.
    isFilterBitmap = false
    // REPEAT tiles the watercolour texture across the whole canvas. The cast fails if the mipmap
    // does not decode to a BitmapDrawable.
    shader = BitmapShader(
        (ResourcesCompat.getDrawable(
            resources,
            R.mipmap.watercolor,
            null
        ) as BitmapDrawable).bitmap,
        Shader.TileMode.REPEAT,
        Shader.TileMode.REPEAT
    )
}

/**
 * Same setup as watercolour but with the pastel texture. Like the other Paint builders, it reloads
 * the drawable through resources on every call instead of using the caches below.
 */
private fun BrushUi.toPastelPaint(resources: Resources) = Paint().apply {
    color = this@toPastelPaint.color
    this.isAntiAlias = true
    strokeWidth = this@toPastelPaint.width.toFloat()
    this@toPastelPaint.alpha?.let { alpha = it }
    style = Paint.Style.STROKE
    strokeJoin = Paint.Join.ROUND
    strokeCap = Paint.Cap.ROUND
    isFilterBitmap = false
    shader = BitmapShader(
        (ResourcesCompat.getDrawable(
            resources,
            R.mipmap.pastel,
            null
        ) as BitmapDrawable).bitmap,
        Shader.TileMode.REPEAT,
        Shader.TileMode.REPEAT
    )
}

/**
 * MIRROR flips each repeat of the texture, so neighbouring tiles meet at matching edges instead of
 * a visible seam.
 */
private fun BrushUi.toBigPaint(resources: Resources) = Paint().apply {
    color = this@toBigPaint.color
    this.isAntiAlias = true
    strokeWidth = this@toBigPaint.width.toFloat()
    this@toBigPaint.alpha?.let { alpha = it }
    style = Paint.Style.STROKE
    strokeJoin = Paint.Join.ROUND
    strokeCap = Paint.Cap.ROUND
    isFilterBitmap = false
    shader = BitmapShader(
        (ResourcesCompat.getDrawable(
            resources,
            R.mipmap.big,
            null
        ) as BitmapDrawable).bitmap,
        Shader.TileMode.MIRROR,
        Shader.TileMode.MIRROR
    )
}

/**
 * Picks the stamp builder the same way toPaint picks a Paint, but the eraser reuses the marker
 * stamp. Only the claw, watercolour and pastel builders use context, to rasterise vector
 * drawables.
 */
fun BrushUi.toBitmap(resources: Resources, context: Context): Bitmap {
    return when (fileName) {
        "file:///android_asset/paint/marker_active.webp" -> this.toMarkerBitmap(resources)
        "file:///android_asset/paint/pencil_active.webp" -> this.toPencilBitmap(resources)
        "file:///android_asset/paint/brush_active.webp" -> this.toBrushBitmap(resources)
        "file:///android_asset/paint/marker_neon_active.webp" -> this.toMarkerNeonBitmap(resources)
        "file:///android_asset/paint/claw_active.webp" -> this.toClawBitmap(resources, context)
        "file:///android_asset/paint/eraser_active.webp" -> this.toMarkerBitmap(resources)
        "file:///android_asset/paint/watercolor_active.webp" -> this.toWatercolorBitmap(resources, context)
        "file:///android_asset/paint/pastel_active.webp" -> this.toPastelBitmap(resources, context)
        "file:///android_asset/paint/big_active.webp" -> this.toBigBitmap(resources)
        else -> this.toMarkerBitmap(resources)
    }
}

/**
 * Full-size marker source, filled on first use and kept for the life of the process. A later call
 * with different resources still gets this first bitmap.
 */
private var markerBitmap: Bitmap? = null

/**
 * Every stamp builder below follows these steps: load the source once, scale it to width × width,
 * then draw it through an SRC_IN colour filter. For example, width 30 yields a 30 × 30 ARGB_8888
 * stamp in the brush colour. A width of 0 or less makes the Bitmap calls throw.
 */
private fun BrushUi.toMarkerBitmap(resources: Resources): Bitmap {
    if (markerBitmap == null) {
        markerBitmap = (ResourcesCompat.getDrawable(
            resources,
            R.mipmap.marker,
            null
        ) as BitmapDrawable).bitmap
    }
    val b = markerBitmap!!
    // Stretches to a square whatever the source's aspect ratio, and uses no filtering, so edges
    // stay hard.
    val scaledBitmap = Bitmap.createScaledBitmap(b, this.width, this.width, false)

    // createScaledBitmap returns the cached source itself when it already has the requested size.
    // Drawing into a separate buffer keeps the cached image from being altered.
    val bufferBitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888)
    val bufferCanvas = Canvas(bufferBitmap)
    val paint = Paint().apply {
        // SRC_IN keeps the stamp's alpha mask and paints the brush colour inside it, so only the
        // opaque shape is coloured.
        colorFilter = PorterDuffColorFilter(this@toMarkerBitmap.color, PorterDuff.Mode.SRC_IN)
        // Fades the whole stamp on top of the coverage kept by the colour filter.
        alpha = this@toMarkerBitmap.alpha
    }

    // At offset 0,0 the scaled image exactly fills the buffer, since both are width × width.
    bufferCanvas.drawBitmap(scaledBitmap, 0f, 0f, paint)
    return bufferBitmap
}

private var pencilBitmap: Bitmap? = null

private fun BrushUi.toPencilBitmap(resources: Resources): Bitmap {
    if (pencilBitmap == null) {
        pencilBitmap = (ResourcesCompat.getDrawable(
            resources,
            R.mipmap.pencil,
            null
        ) as BitmapDrawable).bitmap
    }
    val b = pencilBitmap!!
    val scaledBitmap = Bitmap.createScaledBitmap(b, this.width, this.width, false)

    val bufferBitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888)
    val bufferCanvas = Canvas(bufferBitmap)
    val paint = Paint().apply {
        colorFilter = PorterDuffColorFilter(this@toPencilBitmap.color, PorterDuff.Mode.SRC_IN)
        alpha = this@toPencilBitmap.alpha
    }

    bufferCanvas.drawBitmap(scaledBitmap, 0f, 0f, paint)
    return bufferBitmap
}

private var brushBitmap: Bitmap? = null
/**
 * Same load-scale-tint steps as the marker stamp, with its own cache so each brush keeps its own
 * source.
 */
private fun BrushUi.toBrushBitmap(resources: Resources): Bitmap {
    if (brushBitmap == null) {
        brushBitmap = (ResourcesCompat.getDrawable(
            resources,
            R.mipmap.brush,
            null
        ) as BitmapDrawable).bitmap
    }
    val b = brushBitmap!!
    val scaledBitmap = Bitmap.createScaledBitmap(b, this.width, this.width, false)

    val bufferBitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888)
    val bufferCanvas = Canvas(bufferBitmap)
    val paint = Paint().apply {
        colorFilter = PorterDuffColorFilter(this@toBrushBitmap.color, PorterDuff.Mode.SRC_IN)
        alpha = this@toBrushBitmap.alpha
    }

    bufferCanvas.drawBitmap(scaledBitmap, 0f, 0f, paint)
    return bufferBitmap
}

private var markerNeonBitmap: Bitmap? = null
private fun BrushUi.toMarkerNeonBitmap(resources: Resources): Bitmap {
    if (markerNeonBitmap == null) {
        markerNeonBitmap = (ResourcesCompat.getDrawable(
            resources,
            R.mipmap.marker_neon,
            null
        ) as BitmapDrawable).bitmap
    }
    val b = markerNeonBitmap!!
    val scaledBitmap = Bitmap.createScaledBitmap(b, this.width, this.width, false)

    val bufferBitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888)
    val bufferCanvas = Canvas(bufferBitmap)
    val paint = Paint().apply {
        colorFilter = PorterDuffColorFilter(this@toMarkerNeonBitmap.color, PorterDuff.Mode.SRC_IN)
        alpha = this@toMarkerNeonBitmap.alpha
    }

    bufferCanvas.drawBitmap(scaledBitmap, 0f, 0f, paint)
    return bufferBitmap
}

private var clawBitmap: Bitmap? = null
/**
 * The claw source is rasterised from a vector drawable. If that returns null, the !! below throws
 * and the cache stays null, so the next call tries again.
 */
private fun BrushUi.toClawBitmap(resources: Resources, context: Context): Bitmap {
    if (clawBitmap == null) {
        clawBitmap = getBitmapFromVectorDrawable(context, R.drawable.claw_brush)
    }
    val b = clawBitmap!!
    val scaledBitmap = Bitmap.createScaledBitmap(b, this.width, this.width, false)

    val bufferBitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888)
    val bufferCanvas = Canvas(bufferBitmap)
    val paint = Paint().apply {
        colorFilter = PorterDuffColorFilter(this@toClawBitmap.color, PorterDuff.Mode.SRC_IN)
        alpha = this@toClawBitmap.alpha
    }

    bufferCanvas.drawBitmap(scaledBitmap, 0f, 0f, paint)
    return bufferBitmap
}

private var bigBitmap: Bitmap? = null

/**
 * Reuses the same big image that toBigPaint tiles as its shader, so the stamp and the stroke share
 * one texture.
 */
private fun BrushUi.toBigBitmap(resources: Resources): Bitmap {
    if (bigBitmap == null) {
        bigBitmap = (ResourcesCompat.getDrawable(
            resources,
            R.mipmap.big,
            null
        ) as BitmapDrawable).bitmap
    }
    val b = bigBitmap!!
    val scaledBitmap = Bitmap.createScaledBitmap(b, this.width, this.width, false)

    val bufferBitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888)
    val bufferCanvas = Canvas(bufferBitmap)
    val paint = Paint().apply {
        colorFilter = PorterDuffColorFilter(this@toBigBitmap.color, PorterDuff.Mode.SRC_IN)
        alpha = this@toBigBitmap.alpha
    }

    bufferCanvas.drawBitmap(scaledBitmap, 0f, 0f, paint)
    return bufferBitmap
}

private var pastelBitmap: Bitmap? = null

/**
 * Pastel and watercolour stamps come from vector drawables, while their Paints use mipmap
 * textures, so stamp and stroke are drawn from different images.
 */
private fun BrushUi.toPastelBitmap(resources: Resources, context: Context): Bitmap {
    if (pastelBitmap == null) {
        pastelBitmap = getBitmapFromVectorDrawable(context, R.drawable.pastel_brush)
    }
    val b = pastelBitmap!!
    val scaledBitmap = Bitmap.createScaledBitmap(b, this.width, this.width, false)

    val bufferBitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888)
    val bufferCanvas = Canvas(bufferBitmap)
    val paint = Paint().apply {
        colorFilter = PorterDuffColorFilter(this@toPastelBitmap.color, PorterDuff.Mode.SRC_IN)
        alpha = this@toPastelBitmap.alpha
    }

    bufferCanvas.drawBitmap(scaledBitmap, 0f, 0f, paint)
    return bufferBitmap
}

private var watercolorBitmap: Bitmap? = null

private fun BrushUi.toWatercolorBitmap(resources: Resources, context: Context): Bitmap {
    if (watercolorBitmap == null) {
        watercolorBitmap = getBitmapFromVectorDrawable(context, R.drawable.watercolor_brush)
    }
    val b = watercolorBitmap!!
    val scaledBitmap = Bitmap.createScaledBitmap(b, this.width, this.width, false)

    val bufferBitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888)
    val bufferCanvas = Canvas(bufferBitmap)
    val paint = Paint().apply {
        colorFilter = PorterDuffColorFilter(this@toWatercolorBitmap.color, PorterDuff.Mode.SRC_IN)
        alpha = this@toWatercolorBitmap.alpha
    }

    bufferCanvas.drawBitmap(scaledBitmap, 0f, 0f, paint)
    return bufferBitmap
}


/**
 * Rasterises a drawable at its intrinsic size into a new ARGB_8888 bitmap. It returns null only
 * when the id does not resolve to a drawable.
 */
private fun getBitmapFromVectorDrawable(context: Context, drawableId: Int): Bitmap? {
    val drawable = ContextCompat.getDrawable(context, drawableId) ?: return null

    // A drawable with no intrinsic size reports -1, which makes createBitmap throw rather than
    // return null.
    val bitmap = Bitmap.createBitmap(
        drawable.intrinsicWidth,
        drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    // Bounds must be set before draw, because a drawable draws into its bounds, and those start
    // out empty.
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)

    return bitmap
}

/**
 * Gives the starting width for a brush path, with unknown paths getting 15. The pencil's 15
 * becomes 1.5 px in toPaint, while its stamp stays 15 × 15.
 */
fun getWidthByBrushPath(path: String): Int {
    return when (path) {
        "file:///android_asset/paint/marker_active.webp" -> 30
        "file:///android_asset/paint/pencil_active.webp" -> 15
        "file:///android_asset/paint/brush_active.webp" -> 30
        "file:///android_asset/paint/marker_neon_active.webp" -> 35
        "file:///android_asset/paint/claw_active.webp" -> 30
        "file:///android_asset/paint/eraser_active.webp" -> 20
        "file:///android_asset/paint/watercolor_active.webp" -> 15
        "file:///android_asset/paint/pastel_active.webp" -> 15
        "file:///android_asset/paint/big_active.webp" -> 20
        else -> 15
    }
}
