/*
 * Extension helpers for Android and Compose bitmaps. They centre a bitmap on an Android Canvas,
 * shrinking it to fit, and copy bitmaps. They read the centre pixel and make blank bitmaps sized
 * like another bitmap or a Size. They write a PNG to external cache behind a FileProvider URI, and
 * apply alpha. The functions keep no shared state; withAlpha builds on emptyFromNotNull.
 */
package com.ixtenia.draw_engine.DrawEngine.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.IntSize
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import kotlin.math.roundToInt

fun Canvas.drawWithRescale(bitmap: Bitmap) {
    val bitmapWidth = bitmap.width.toFloat()
    val bitmapHeight = bitmap.height.toFloat()
    if(bitmapHeight > this.height || bitmapWidth > this.width) {
        // Example: canvas 1000x800 and bitmap 2000x1000 give scales 0.5 and 0.8, so 0.5 wins and
        // the bitmap becomes 1000x500.
        val renderScale = minOf(this.width / bitmapWidth, this.height / bitmapHeight)

        val newWidth = (bitmapWidth * renderScale).roundToInt()
        val newHeight = (bitmapHeight * renderScale).roundToInt()

        val scaledImage = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)
        // Offsets use integer division, so the 1000x500 image lands at (0, 150).
        this.drawBitmap(scaledImage, ((this.width - scaledImage.width) / 2).toFloat(), ((this.height - scaledImage.height) / 2).toFloat(), null)
    } else {
        val left = (this.width - bitmapWidth) / 2
        // A bitmap exactly as wide as the canvas is placed at the top rather than centred
        // vertically.
        val top = if(left == 0f) 0f else (this.height - bitmapHeight) / 2
        this.drawBitmap(bitmap, left, top, null)
    }
}

fun ImageBitmap.copy(inMutable : Boolean = true): ImageBitmap {
    // The config can be null, and ARGB_8888 is used then.
    return this.asAndroidBitmap().copy(this.asAndroidBitmap().config ?: Bitmap.Config.ARGB_8888 , inMutable).asImageBitmap()
}

fun ImageBitmap.getColorFromCenter(): Color {
    // The centre is found by integer division, so a 3x3 bitmap samples pixel (1, 1).
    return Color(this.asAndroidBitmap().getPixel(this.width / 2, this.height / 2))
}

fun ImageBitmap.Companion.emptyFromNotNull(target: ImageBitmap): ImageBitmap  {
    return ImageBitmap(target.width, target.height)
}

fun ImageBitmap.Companion.emptyFrom(target: ImageBitmap?): ImageBitmap? {
    return target?.let { targetBitmap ->
        ImageBitmap(targetBitmap.width, targetBitmap.height)
    }
}
fun ImageBitmap.Companion.emptyFrom(size: Size): ImageBitmap {
    return ImageBitmap(size.width.roundToInt(), size.height.roundToInt())
}

fun Context.cacheBitmapForUri(
    bitmap: Bitmap,
    fileName: String =  ""
): Uri? {
    return try {
        val file = File(
            externalCacheDir,
            // timestamp suffix keeps cached file names distinct
            fileName + "-${System.currentTimeMillis()}.png"
        )

        file.createNewFile()
        val os = FileOutputStream(file)
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, os)
        os.flush()
        os.close()
        // authority of the app's FileProvider
        FileProvider.getUriForFile(this, "${this.packageName}.provider", file)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * Returns a new bitmap of the same size with the source drawn once at the given alpha, leaving the
 * source unchanged.
 */
fun ImageBitmap.withAlpha(alpha: Float): ImageBitmap {
    val output = ImageBitmap.emptyFromNotNull(this)
    androidx.compose.ui.graphics.Canvas(output).drawImage(
        image = this,
        topLeftOffset = Offset.Zero,
        paint = Paint().apply { this.alpha = alpha }
    )
    return output
}

fun Size.toIntSize(): IntSize {
    return IntSize(this.width.roundToInt(), this.height.roundToInt())
}

val ImageBitmap.size: IntSize
    get() = IntSize(this.width, this.height)

/**
 * Returns 1 when this size is narrower or shorter than other, otherwise -1, and never 0. So
 * Size(100, 200) > Size(150, 100) is true.
 */
operator fun Size.compareTo(other: Size): Int {
    if (this.width < other.width || this.height < other.height) {
        return 1
    }
    return -1
}
