/*
 * Draws the scaled, shifted image with filtering into a pooled bitmap. equals, hashCode and the
 * disk cache key all include both offsets, so Glide caches each offset pair separately.
 */
package com.example.feature_projects.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.nio.ByteBuffer
import java.security.MessageDigest
import kotlin.math.max

/**
 * Glide transform that scales the image to cover the target and crops the overflow: xOffset and
 * yOffset (0..1) say which share of the overflow is cut from the left and from the top.
 */
class TopCropTransformation(
    private val xOffset: Float,
    private val yOffset: Float
) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Same size means nothing to crop, so the input comes back unchanged and the offsets have
        // no effect.
        if (toTransform.width == outWidth && toTransform.height == outHeight) return toTransform
        // The larger ratio makes the image cover both sides: 100x200 into 100x100 gives max(1.0,
        // 0.5) = 1.0, leaving 100 px of height overflow.
        val scale = max(outWidth.toFloat() / toTransform.width, outHeight.toFloat() / toTransform.height)
        val matrix = Matrix().apply {
            setScale(scale, scale)
            // The overflow is negative, so the offsets move the image up or left. For that 100 px,
            // yOffset 0 keeps the top, 0.5 cuts 50 px from each end, and 1 keeps the bottom.
            postTranslate(
                (outWidth - toTransform.width * scale) * xOffset,
                (outHeight - toTransform.height * scale) * yOffset
            )
        }
        // A null source config falls back to ARGB_8888.
        val result = pool.get(outWidth, outHeight, toTransform.config ?: Bitmap.Config.ARGB_8888)
        result.setHasAlpha(toTransform.hasAlpha())
        Canvas(result).drawBitmap(toTransform, matrix, Paint(Paint.FILTER_BITMAP_FLAG))
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray())
        messageDigest.update(ByteBuffer.allocate(8).putFloat(xOffset).putFloat(yOffset).array())
    }

    override fun equals(other: Any?): Boolean =
        other is TopCropTransformation && other.xOffset == xOffset && other.yOffset == yOffset

    override fun hashCode(): Int = (ID.hashCode() * 31 + xOffset.hashCode()) * 31 + yOffset.hashCode()

    private companion object {
        const val ID = "com.example.feature_projects.utils.TopCropTransformation"
    }
}
