package com.example.feature_edit_project.feature_canvas

import android.content.res.Resources
import android.graphics.BitmapFactory
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asImageBitmap
import com.ixtenia.draw_engine.DrawEngine.domain.BrushParams
import com.example.feature_edit_project.R
import com.example.shared_domain.entity.BrushUi

/**
 * Maps a UI brush to drawing-engine parameters, chosen only by the exact asset path in fileName;
 * any other path falls through to default BrushParams.
 */
fun BrushUi.toBrushParams(resources: Resources): BrushParams {
    // Converts the 0..255 alpha channel to the 0..1 range BrushParams takes, e.g. 128 becomes
    // about 0.502.
    val alphaFloat = this.alpha / 255f

    // Paths are matched as whole strings, so renaming an asset or changing its prefix silently
    // drops that brush to the defaults.
    return when (this.fileName) {
        "file:///android_asset/paint/brush_active.webp" -> {
            // Each branch decodes a fresh bitmap from resources on every call, so callers
            // converting often pay a decode each time.
            BrushParams(
                baseColor = Color(this.color),
                strokeWidth = this.width,
                alpha = alphaFloat,
                bitmap = BitmapFactory.decodeResource(
                    resources,
                    R.drawable.preview_brush
                ).asImageBitmap(),
                joints = StrokeJoin.Round,
                caps = StrokeCap.Round,
                style = PaintingStyle.Stroke,
                haloIntensity = 1f,
                packing = true,
            )
        }

        "file:///android_asset/paint/watercolor_active.webp" -> {
            // 3.1415927f is Float pi, half a turn, in the engine's rotation units.
            BrushParams(
                baseColor = Color(this.color),
                strokeWidth = this.width,
                alpha = alphaFloat,
                bitmap = BitmapFactory.decodeResource(
                    resources,
                    R.drawable.preview_brush_aqua
                ).asImageBitmap(),
                joints = StrokeJoin.Round,
                caps = StrokeCap.Round,
                style = PaintingStyle.Stroke,
                haloIntensity = 0f,
                rotation = 3.1415927f,
            )
        }

        "file:///android_asset/paint/big_active.webp" -> {
            BrushParams(
                baseColor = Color(this.color),
                strokeWidth = this.width,
                alpha = alphaFloat,
                bitmap = BitmapFactory.decodeResource(
                    resources,
                    R.drawable.preview_brush_hard
                ).asImageBitmap(),
                joints = StrokeJoin.Round,
                caps = StrokeCap.Round,
                style = PaintingStyle.Stroke,
                haloIntensity = 0f,
                rotation = 3.1415927f,
                dashScale = 4f
            )
        }

        "file:///android_asset/paint/pencil_active.webp" -> {
            // The pencil draws at a fifth of the chosen width, e.g. a width of 20 gives a 4 pixel
            // stroke.
            BrushParams(
                baseColor = Color(this.color),
                strokeWidth = this.width / 5f,
                alpha = alphaFloat,
                bitmap = BitmapFactory.decodeResource(
                    resources,
                    R.drawable.preview_pencil
                ).asImageBitmap(),
                joints = StrokeJoin.Round,
                caps = StrokeCap.Round,
                style = PaintingStyle.Stroke,
                haloIntensity = 0.7f,
                rotation = 3.1415927f,
            )
        }

        "file:///android_asset/paint/eraser_active.webp" -> {
            // The eraser ignores the UI color and alpha, always using opaque white with isEraser
            // set, and it takes no bitmap.
            BrushParams(
                baseColor = Color.White,
                strokeWidth = this.width,
                alpha = 1f,
                joints = StrokeJoin.Round,
                caps = StrokeCap.Round,
                style = PaintingStyle.Stroke,
                haloIntensity = 0f,
                simpleDraw = true,
                isEraser = true
            )
        }

        "file:///android_asset/paint/marker_neon_active.webp" -> {
            // The neon marker sets a larger dashScale than the other textured brushes.
            BrushParams(
                baseColor = Color(this.color),
                strokeWidth = this.width,
                alpha = alphaFloat,
                bitmap = BitmapFactory.decodeResource(
                    resources,
                    R.drawable.preview_marker_oblique
                ).asImageBitmap(),
                joints = StrokeJoin.Round,
                caps = StrokeCap.Round,
                style = PaintingStyle.Stroke,
                haloIntensity = 0f,
                dashScale = 15f
            )
        }

        "file:///android_asset/paint/marker_active.webp" -> {
            // The plain marker has no bitmap and uses simpleDraw, so its haloIntensity, rotation
            // and dash settings stay at their defaults.
            BrushParams(
                baseColor = Color(this.color),
                strokeWidth = this.width,
                alpha = alphaFloat,
                joints = StrokeJoin.Round,
                caps = StrokeCap.Round,
                style = PaintingStyle.Stroke,
                simpleDraw = true
            )
        }

        "file:///android_asset/paint/claw_active.webp" -> {
            // The claw is the only brush that sets spread, alongside packing and a dashScale of
            // 10.
            BrushParams(
                baseColor = Color(this.color),
                strokeWidth = this.width,
                alpha = alphaFloat,
                bitmap = BitmapFactory.decodeResource(
                    resources,
                    R.drawable.preview_claw
                ).asImageBitmap(),
                joints = StrokeJoin.Round,
                caps = StrokeCap.Round,
                style = PaintingStyle.Stroke,
                haloIntensity = 0.1f,
                packing = true,
                spread = 1.5f,
                dashScale = 10f
            )
        }

        "file:///android_asset/paint/pastel_active.webp" -> {
            // The pastel branch uses the same numbers as the big brush and differs only in its
            // bitmap.
            BrushParams(
                baseColor = Color(this.color),
                strokeWidth = this.width,
                alpha = alphaFloat,
                bitmap = BitmapFactory.decodeResource(
                    resources,
                    R.drawable.preview_chalk
                ).asImageBitmap(),
                joints = StrokeJoin.Round,
                caps = StrokeCap.Round,
                style = PaintingStyle.Stroke,
                haloIntensity = 0f,
                rotation = 3.1415927f,
                dashScale = 4f
            )
        }

        // Unknown or missing brush file: all parameters keep their defaults
        else -> {
            BrushParams()
        }
    }
}
