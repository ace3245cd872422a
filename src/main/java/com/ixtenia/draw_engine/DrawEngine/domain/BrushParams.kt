/*
 * Holds one brush's settings as an immutable value with defaults for every field, and turns them
 * into a Compose Paint through toPaint. Only the colour, style, join, cap, width, blend mode,
 * alpha, mask filter, shader and anti-alias fields are read there; the pressure, jitter, grain,
 * eraser and spacing fields are not used by toPaint.
 */
package com.ixtenia.draw_engine.DrawEngine.domain

import android.graphics.BlurMaskFilter
import android.graphics.Shader
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin

data class BrushParams(
    val brushDensity: Float = 4.5f,
    val shader: Shader? = null,
    val width: Float = 25f,
    val alpha: Float = 1f,
    val color: Color = Color.Black,
    val blendMode: BlendMode = BlendMode.SrcOver,
    val brushBitmap: ImageBitmap? = null,
    val maskFilter: BlurMaskFilter? = null,
    val isAntiAlias: Boolean = true,
    val strokeCap: StrokeCap = StrokeCap.Round,
    val strokeJoin: StrokeJoin = StrokeJoin.Round,
    val strokeStyle: PaintingStyle = PaintingStyle.Stroke,
    val pressureSensitivity: Float = 1f,
    val pressureAffectsAlpha: Boolean = false,
    val velocityAffectsWidth: Boolean = false,
    val taperedStart: Boolean = false,
    val followDirection: Boolean = false,
    val angleJitter: Float = 0f,
    val scatter: Float = 0f,
    val sizeJitter: Float = 0f,
    val alphaJitter: Float = 0f,
    val tiltAffectsShape: Boolean = false,
    val grainBitmap: ImageBitmap? = null,
    val grainStrength: Float = 0f,
    val isEraser: Boolean = false,
    val maxStampSpacingFactor:Float = 0.5f
)
{
    /**
     * Builds a new Paint on each call, so changes made to the result do not reach other paints.
     */
    internal fun toPaint() : Paint
    {
        return Paint().apply {
            color = this@BrushParams.color
            // The tint filter recolours whatever is drawn, bitmaps included, with the brush
            // colour.
            colorFilter = ColorFilter.tint(this@BrushParams.color)
            style = strokeStyle
            strokeJoin = this@BrushParams.strokeJoin
            strokeCap = this@BrushParams.strokeCap
            strokeWidth = this@BrushParams.width
            blendMode = this@BrushParams.blendMode
            // Alpha is set after the colour so that it replaces the colour's own alpha; in the
            // reverse order, setting the colour would reset it.
            alpha = this@BrushParams.alpha
            // Compose Paint has no mask filter property, so it is set on the underlying framework
            // paint; a null value clears any blur.
            asFrameworkPaint().maskFilter = this@BrushParams.maskFilter

            // Only override the paint's shader when one is configured
            this@BrushParams.shader?.let {
                shader = it
            }
            isAntiAlias = this@BrushParams.isAntiAlias
        }
    }
}
