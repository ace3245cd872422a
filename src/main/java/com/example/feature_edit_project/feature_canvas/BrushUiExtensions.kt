/*
 * Turns a stored BrushUi into the engine's BrushParams by matching its fileName against a fixed
 * list of asset paths, with one branch per brush kind. Each branch copies the color and width and
 * scales alpha to a fraction. For textured brushes it also decodes a drawable with the caller's
 * Resources into an ImageBitmap. Angle jitter, stamp density, scatter and the eraser flag are set
 * only in the branches that use them. A fresh bitmap is decoded on every call, so callers that
 * convert often pay that cost each time.
 */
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
 * Resources is used only to decode brush textures. Apart from that, the result depends solely on
 * the receiver's fileName, color, width and alpha.
 */
fun BrushUi.toBrushParams(resources: Resources): BrushParams {
    // Converts the 0–255 channel to a 0–1 fraction, so 255 gives 1.0 and 128 gives about 0.502.
    // Values outside 0–255 are not clamped here, and the eraser branch ignores this value.
    val alphaFloat = this.alpha / 255f

    // Paths are compared as exact strings, so any difference in case or prefix falls through to
    // the else branch.
    return when (this.fileName) {
        "file:///android_asset/paint/brush_active.webp" -> {
            // Basic textured brush with no angle jitter, scatter or density set, so those keep
            // their BrushParams defaults.
            BrushParams(
                color = Color(this.color),
                width = this.width.toFloat(),
                alpha = alphaFloat,
                brushBitmap = BitmapFactory.decodeResource(
                    resources,
                    R.drawable.preview_brush
                ).asImageBitmap(),
                strokeJoin = StrokeJoin.Round,
                strokeCap = StrokeCap.Round,
                strokeStyle = PaintingStyle.Stroke,
            )
        }

        "file:///android_asset/paint/watercolor_active.webp" -> {
            // 3.1415927f is Float pi: each stamp turns by up to half a turn either way.
            BrushParams(
                color = Color(this.color),
                width = this.width.toFloat(),
                alpha = alphaFloat,
                brushBitmap = BitmapFactory.decodeResource(
                    resources,
                    R.drawable.preview_brush_aqua
                ).asImageBitmap(),
                strokeJoin = StrokeJoin.Round,
                strokeCap = StrokeCap.Round,
                strokeStyle = PaintingStyle.Stroke,
                angleJitter = 3.1415927f,
            )
        }

        "file:///android_asset/paint/big_active.webp" -> {
            // Same settings as the pastel branch apart from the bitmap: random rotation plus a
            // stamp density of 4.
            BrushParams(
                color = Color(this.color),
                width = this.width.toFloat(),
                alpha = alphaFloat,
                brushBitmap = BitmapFactory.decodeResource(
                    resources,
                    R.drawable.preview_brush_hard
                ).asImageBitmap(),
                strokeJoin = StrokeJoin.Round,
                strokeCap = StrokeCap.Round,
                strokeStyle = PaintingStyle.Stroke,
                angleJitter = 3.1415927f,
                brushDensity = 4f
            )
        }

        "file:///android_asset/paint/pencil_active.webp" -> {
            // This is the only branch that rescales width: a width of 20 becomes 4f, so the pencil
            // draws a fifth as wide as other brushes at the same setting.
            BrushParams(
                color = Color(this.color),
                width = this.width / 5f,
                alpha = alphaFloat,
                brushBitmap = BitmapFactory.decodeResource(
                    resources,
                    R.drawable.preview_pencil
                ).asImageBitmap(),
                strokeJoin = StrokeJoin.Round,
                strokeCap = StrokeCap.Round,
                strokeStyle = PaintingStyle.Stroke,
                angleJitter = 3.1415927f,
            )
        }

        "file:///android_asset/paint/eraser_active.webp" -> {
            // Ignores the user's color and alpha and always produces opaque white with no texture,
            // with the isEraser flag set.
            BrushParams(
                color = Color.White,
                width = this.width.toFloat(),
                alpha = 1f,
                strokeJoin = StrokeJoin.Round,
                strokeCap = StrokeCap.Round,
                strokeStyle = PaintingStyle.Stroke,
                isEraser = true
            )
        }

        "file:///android_asset/paint/marker_neon_active.webp" -> {
            // The neon marker packs its stamps more densely than the other textured brushes.
            BrushParams(
                color = Color(this.color),
                width = this.width.toFloat(),
                alpha = alphaFloat,
                brushBitmap = BitmapFactory.decodeResource(
                    resources,
                    R.drawable.preview_marker_oblique
                ).asImageBitmap(),
                strokeJoin = StrokeJoin.Round,
                strokeCap = StrokeCap.Round,
                strokeStyle = PaintingStyle.Stroke,
                brushDensity = 15f
            )
        }

        "file:///android_asset/paint/marker_active.webp" -> {
            // The plain marker has no bitmap, so the engine draws it as a path.
            BrushParams(
                color = Color(this.color),
                width = this.width.toFloat(),
                alpha = alphaFloat,
                strokeJoin = StrokeJoin.Round,
                strokeCap = StrokeCap.Round,
                strokeStyle = PaintingStyle.Stroke,
            )
        }

        "file:///android_asset/paint/claw_active.webp" -> {
            // The claw is the only brush that scatters its stamps, at a density of 10.
            BrushParams(
                color = Color(this.color),
                width = this.width.toFloat(),
                alpha = alphaFloat,
                brushBitmap = BitmapFactory.decodeResource(
                    resources,
                    R.drawable.preview_claw
                ).asImageBitmap(),
                strokeJoin = StrokeJoin.Round,
                strokeCap = StrokeCap.Round,
                strokeStyle = PaintingStyle.Stroke,
                scatter = 1.5f,
                brushDensity = 10f
            )
        }

        "file:///android_asset/paint/pastel_active.webp" -> {
            // Chalk texture with the big brush's jitter and density. Each branch builds its own
            // params, so changing one brush does not change the other.
            BrushParams(
                color = Color(this.color),
                width = this.width.toFloat(),
                alpha = alphaFloat,
                brushBitmap = BitmapFactory.decodeResource(
                    resources,
                    R.drawable.preview_chalk
                ).asImageBitmap(),
                strokeJoin = StrokeJoin.Round,
                strokeCap = StrokeCap.Round,
                strokeStyle = PaintingStyle.Stroke,
                angleJitter = 3.1415927f,
                brushDensity = 4f
            )
        }

        // Unknown or missing brush file: all parameters keep their defaults
        else -> {
            // The default params also drop the user's color, width and alpha, so an unmatched
            // brush draws with none of its settings.
            BrushParams()
        }
    }
}
