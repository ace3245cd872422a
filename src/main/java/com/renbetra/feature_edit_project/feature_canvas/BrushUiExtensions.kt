/*
 * Converts a UI brush selection into drawing-engine parameters by matching the brush's asset path
 * against a fixed set of known brushes. Each branch sets the color, width, alpha, optional
 * texture, blur, blend mode and stroke shape for one brush. The eraser ignores the chosen color
 * and alpha and uses the Clear blend mode instead. Any path that is not listed gets a default
 * BrushParams().
 */
package com.renbetra.feature_edit_project.feature_canvas

import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.BlurMaskFilter
import android.util.Log
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asImageBitmap
import com.ixtenia.draw_engine.DrawEngine.domain.BrushParams
import com.renbetra.feature_edit_project.R
import com.renbetra.shared_domain.entity.BrushUi

/**
 * The Resources argument is needed only by the textured branches, which decode a new bitmap from a
 * drawable or mipmap on every call, so each call produces its own texture. The pencil divides
 * width by 10, while every other listed brush passes width through unchanged. For example, width
 * 40 gives a pencil baseWidth of 4 and a marker baseWidth of 40.
 */
fun BrushUi.toBrushParams(resources: Resources): BrushParams {
    // Scales a 0–255 alpha to the 0–1 factor the engine takes, so alpha 128 becomes about 0.502.
    // The value is not clamped, so an alpha above 255 gives a factor above 1. The eraser branch
    // does not use this value.
    val normalizedAlpha = alpha / 255f
    // Logs the normalized alpha under the tag "ALPHA" every time a brush is converted.
    Log.d("ALPHA", normalizedAlpha.toString())
    // Matching is on the exact full string, including the asset prefix and the "_active" suffix,
    // so any other spelling of a path falls through to the default BrushParams(). The brush branch
    // sets no cap, join or style, so those come from BrushParams' own defaults.
    return when (fileName) {
        // Ordinária
        "file:///android_asset/paint/pencil_active.webp" -> BrushParams(
            color = Color(color),
            baseWidth = width / 10,
            alphaFactor = normalizedAlpha,
            drawFillStroke = true,
            strokeCap = StrokeCap.Square,
            strokeJoin = StrokeJoin.Bevel,
            style = PaintingStyle.Stroke
        )

        // Marcador ordinário
        "file:///android_asset/paint/marker_active.webp" -> BrushParams(
            color = Color(color),
            baseWidth = width,
            alphaFactor = normalizedAlpha,
            drawFillStroke = true,
            strokeCap = StrokeCap.Square,
            strokeJoin = StrokeJoin.Bevel,
            style = PaintingStyle.Stroke
        )

        // Aquarela
        "file:///android_asset/paint/watercolor_active.webp" -> BrushParams(
            color = Color(color),
            baseWidth = width,
            alphaFactor = normalizedAlpha,
            texture = BitmapFactory.decodeResource(resources, R.drawable.preview_watercolor)
                .asImageBitmap(),
            strokeCap = StrokeCap.Round,
            strokeJoin = StrokeJoin.Round,
            style = PaintingStyle.Stroke
        )

        // Pincel
        "file:///android_asset/paint/brush_active.webp" -> BrushParams(
            color = Color(color),
            baseWidth = width,
            alphaFactor = normalizedAlpha,
            texture = BitmapFactory.decodeResource(resources, R.drawable.preview_brush)
                .asImageBitmap()
        )

        // Borracha
        "file:///android_asset/paint/eraser_active.webp" -> BrushParams(
            color = Color.White,
            baseWidth = width,
            alphaFactor = 1f,
            blendMode = BlendMode.Clear,
            drawFillStroke = true,
            strokeCap = StrokeCap.Round,
            strokeJoin = StrokeJoin.Round,
            style = PaintingStyle.Stroke
        )

        // Pastel
        "file:///android_asset/paint/pastel_active.webp" -> BrushParams(
            color = Color(color),
            baseWidth = width,
            alphaFactor = normalizedAlpha,
            texture = BitmapFactory.decodeResource(resources, R.drawable.preview_pastel)
                .asImageBitmap(),
            strokeCap = StrokeCap.Round,
            strokeJoin = StrokeJoin.Round,
            style = PaintingStyle.Stroke
        )

        "file:///android_asset/paint/claw_active.webp" -> BrushParams(
            color = Color(color),
            baseWidth = width,
            alphaFactor = normalizedAlpha,
            texture = BitmapFactory.decodeResource(resources, R.drawable.preview_neon_claw)
                .asImageBitmap(),
            strokeCap = StrokeCap.Round,
            strokeJoin = StrokeJoin.Round,
            style = PaintingStyle.Stroke
        )

        // Marcador Neon
        "file:///android_asset/paint/marker_neon_active.webp" -> BrushParams(
            color = Color(color),
            baseWidth = width,
            alphaFactor = normalizedAlpha,
            texture = BitmapFactory.decodeResource(resources, R.drawable.preview_neon_marker)
                .asImageBitmap(),
            blurEffect = BlurMaskFilter(8f, BlurMaskFilter.Blur.NORMAL),
            strokeCap = StrokeCap.Round,
            strokeJoin = StrokeJoin.Round,
            style = PaintingStyle.Stroke
        )

        "file:///android_asset/paint/big_active.webp" -> BrushParams(
            color = Color(color),
            baseWidth = width,
            alphaFactor = normalizedAlpha,
            texture = BitmapFactory.decodeResource(resources, R.mipmap.big)
                .asImageBitmap(),
            drawFillStroke = true,
            strokeCap = StrokeCap.Round,
            strokeJoin = StrokeJoin.Round,
            style = PaintingStyle.Stroke
        )

        else -> BrushParams() // Fallback seguro
    }
}
