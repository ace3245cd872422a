/*
 * Smooths one coordinate with an adaptive low-pass filter: filter estimates speed, raises the
 * cutoff with it, then blends the sample with the last output.
 */
package com.ixtenia.draw_engine.DrawEngine.util

import kotlin.math.PI
import kotlin.math.abs

/**
 * One Euro filter for smoothing a single coordinate of realtime drawing.
 */
class OneEuroFilter1D(
    private val minCutoff: Float = 1.2f,
    private val beta: Float = 0.012f,
    private val dCutoff: Float = 1.0f,
    private val dt: Float = 1f / 120f
) {
    private var xPrev: Float? = null
    private var dxPrev: Float = 0f

    fun reset() {
        xPrev = null
        dxPrev = 0f
    }

    fun filter(x: Float): Float {
        val xp = xPrev
        // The first sample after construction or reset passes through unchanged and seeds the
        // state.
        if (xp == null) {
            xPrev = x
            return x
        }

        val dx = (x - xp) / dt
        val aD = smoothingFactor(dCutoff)
        dxPrev = aD * dx + (1f - aD) * dxPrev

        val cutoff = minCutoff + (beta * abs(dxPrev))
        val a = smoothingFactor(cutoff)

        val xHat = (a * x) + (1f - a) * xp
        xPrev = xHat
        return xHat
    }

    private fun smoothingFactor(cutoffHz: Float): Float {
        // With the default 1.2 Hz and dt 1/120, r ≈ 0.063, so a ≈ 0.059.
        val r = cutoffHz * (2f * PI.toFloat()) * dt
        return r / (1f + r)
    }
}
