package com.ixtenia.push.data.render

import kotlin.math.abs
import kotlin.math.sqrt
import kotlin.ranges.ClosedFloatingPointRange

/**
 * Turns an icon into an alpha mask: cuts the subject out of a uniform background,
 * or leaves the picture as it is.
 */
internal object IconMask {

    private const val ALPHA_SHIFT = 24
    private const val RED_SHIFT = 16
    private const val GREEN_SHIFT = 8
    private const val CHANNEL = 0xFF

    private const val OPAQUE_ALPHA = 0x80

    /**
     * Minimal share of border pixels close to the background for the background to count as uniform.
     */
    private const val MIN_UNIFORM_BORDER = 0.8f

    /**
     * Share of opaque pixels within the opaque bounds from which the picture counts as filled.
     */
    private const val SOLID_RESULT_FILL = 0.9f
    private const val SOLID_FILL = 0.95f
    /** Fill threshold used in strict mode. */
    private const val STRICT_SOLID_FILL = 0.7f

    /**
     * Allowed share of subject pixels among the visible ones; outside it the cutout is rejected.
     */
    private const val MIN_SIGN_SHARE = 0.03f
    private const val MAX_SIGN_SHARE = 0.85f

    /** Threshold of color difference from the median border color. */
    private const val COLOR_TOLERANCE = 40f
    private val COLOR_EDGE = 60f..140f

    /**
     * Luminance fallback: threshold and edge for the difference from the median border luminance.
     */
    private const val LUMINANCE_TOLERANCE = 30f
    private val LUMINANCE_EDGE = 45f..110f

    fun of(pixels: IntArray, width: Int, strict: Boolean): IconMaskResult {
        if (width <= 0 || pixels.isEmpty()) return IconMaskResult.Unusable
        // Height is derived by integer division; trailing pixels of an incomplete last row are
        // never read by the bounds scan's rows beyond that height limit only if they are
        // transparent.
        val bounds = opaqueBounds(pixels, width, pixels.size / width) ?: return IconMaskResult.Unusable
        val square = (bounds.right - bounds.left) * (bounds.bottom - bounds.top)
        // Counts opaque pixels across the whole array, but every one of them lies inside bounds,
        // so coverage stays at most 1.
        val coverage = pixels.count { it.alpha >= OPAQUE_ALPHA }.toFloat() / square
        // A picture whose opaque pixels fill less than the threshold of their bounding box already
        // has a shaped outline, so it is kept. For example, a 10x10 box with 60 opaque pixels
        // gives 0.6, which is below both 0.95 and 0.7.
        if (coverage < if (strict) STRICT_SOLID_FILL else SOLID_FILL) return IconMaskResult.Keep
        return cutout(pixels, width, bounds) ?: IconMaskResult.Unusable
    }

    /** Is the opaque bounding square filled enough? See [SOLID_RESULT_FILL]. */
    fun isSolid(pixels: IntArray, width: Int): Boolean {
        // Empty or fully transparent input counts as solid.
        if (width <= 0 || pixels.isEmpty()) return true
        val bounds = opaqueBounds(pixels, width, pixels.size / width) ?: return true
        val square = (bounds.right - bounds.left) * (bounds.bottom - bounds.top)
        val coverage = pixels.count { it.alpha >= OPAQUE_ALPHA }.toFloat() / square
        return coverage >= SOLID_RESULT_FILL
    }

    /** Cuts the subject out of the background around [bounds]; null if that can't be done cleanly. */
    private fun cutout(pixels: IntArray, width: Int, bounds: Bounds): IconMaskResult.Cutout? {
        // The background is taken from the border of the opaque bounds.
        val ring = ringPixels(pixels, width, bounds).filter { it.alpha >= OPAQUE_ALPHA }
        // Can only be empty when every border pixel is translucent.
        if (ring.isEmpty()) return null
        val background = ring.median()
        // A color-distance mask is tried first; if it is rejected, luminance gets its own chance.
        maskBy(pixels, ring, COLOR_TOLERANCE, COLOR_EDGE) { it.distance(background) }?.let { return it }
        // Fall back to luminance when color alone doesn't separate the background.
        val luminance = ring.map { it.luminance() }.sorted()[ring.size / 2]
        return maskBy(pixels, ring, LUMINANCE_TOLERANCE, LUMINANCE_EDGE) {
            abs(it.luminance() - luminance)
        }
    }

    /**
     * Builds an alpha mask of the pixels that differ from the background; the alpha ramps linearly
     * across [edge]. Null when the border isn't uniform enough (see [MIN_UNIFORM_BORDER]) or the
     * subject share is outside [MIN_SIGN_SHARE]..[MAX_SIGN_SHARE].
     */
    private fun maskBy(
        pixels: IntArray,
        ring: List<Int>,
        tolerance: Float,
        edge: ClosedFloatingPointRange<Float>,
        distanceFrom: (Int) -> Float,
    ): IconMaskResult.Cutout? {
        val backgroundShare = ring.count { distanceFrom(it) <= tolerance }.toFloat() / ring.size
        // At least 80% of the border must sit within tolerance of the background, otherwise there
        // is no uniform background to remove.
        if (backgroundShare < MIN_UNIFORM_BORDER) return null

        var object_ = 0
        var visible = 0
        // Pixels closer to the background than edge.start become fully transparent, and pixels
        // beyond edge.endInclusive keep their original alpha. For example, with a color distance
        // of 100 on the 60..140 edge, the factor is 0.5.
        val alpha = IntArray(pixels.size) { index ->
            val pixel = pixels[index]
            // Translucent pixels are dropped entirely and are not counted as visible.
            if (pixel.alpha < OPAQUE_ALPHA) return@IntArray 0
            visible++
            val opaque = (distanceFrom(pixel) - edge.start)
                .div(edge.endInclusive - edge.start)
                .coerceIn(0f, 1f)
                .also { if (it > 0f) object_++ }
            // white pixel, alpha scaled by how far it is from the background
            (opaque * pixel.alpha).toInt() shl ALPHA_SHIFT or WHITE
        }

        // Visible is at least the ring's opaque pixel count, so it is never zero here.
        val objectShare = object_.toFloat() / visible
        // Rejects masks where almost nothing, or almost everything, differs from the background.
        if (objectShare !in MIN_SIGN_SHARE..MAX_SIGN_SHARE) return null
        return IconMaskResult.Cutout(alpha)
    }

    /** Pixels on the border of [bounds]. */
    private fun ringPixels(pixels: IntArray, width: Int, bounds: Bounds): List<Int> {
        val ring = ArrayList<Int>()
        // Corner pixels are added twice, once per direction, which weights them slightly in the
        // medians.
        for (x in bounds.left until bounds.right) {
            ring += pixels[bounds.top * width + x]
            ring += pixels[(bounds.bottom - 1) * width + x]
        }
        for (y in bounds.top until bounds.bottom) {
            ring += pixels[y * width + bounds.left]
            ring += pixels[y * width + bounds.right - 1]
        }
        return ring
    }

    /** Bounding box of opaque pixels; null - there is absolutely nothing visible. */
    private fun opaqueBounds(pixels: IntArray, width: Int, height: Int): Bounds? {
        var left = width
        var top = height
        var right = -1
        var bottom = -1
        for (index in pixels.indices) {
            if (pixels[index].alpha < OPAQUE_ALPHA) continue
            val x = index % width
            val y = index / width
            if (x < left) left = x
            if (x > right) right = x
            if (y < top) top = y
            if (y > bottom) bottom = y
        }
        if (right < 0) return null
        // Right and bottom are exclusive, so a single opaque pixel gives a 1x1 box.
        return Bounds(left, top, right + 1, bottom + 1)
    }

    private class Bounds(val left: Int, val top: Int, val right: Int, val bottom: Int)

    /** Per-channel median color. */
    private fun List<Int>.median(): Int = (
        channel(RED_SHIFT) shl RED_SHIFT or
            (channel(GREEN_SHIFT) shl GREEN_SHIFT) or
            channel(0)
        )

    /**
     * The upper median is used: for an even size, the element at size/2 after sorting.
     */
    private fun List<Int>.channel(shift: Int): Int =
        map { it shr shift and CHANNEL }.sorted()[size / 2]

    private fun Int.distance(other: Int): Float {
        val dr = (this shr RED_SHIFT and CHANNEL) - (other shr RED_SHIFT and CHANNEL)
        val dg = (this shr GREEN_SHIFT and CHANNEL) - (other shr GREEN_SHIFT and CHANNEL)
        val db = (this and CHANNEL) - (other and CHANNEL)
        return sqrt((dr * dr + dg * dg + db * db).toFloat())
    }

    /**
     * The luminance weights are the Rec. 601 coefficients.
     */
    private fun Int.luminance(): Float =
        (this shr RED_SHIFT and CHANNEL) * 0.299f +
            (this shr GREEN_SHIFT and CHANNEL) * 0.587f +
            (this and CHANNEL) * 0.114f

    /**
     * Uses ushr so the alpha of colors with the top bit set stays positive.
     */
    private val Int.alpha: Int get() = this ushr ALPHA_SHIFT and CHANNEL
}

/**
 * Color channels of the mask are white; the mask itself lives in alpha only.
 */
private const val WHITE = 0xFF_FF_FF
