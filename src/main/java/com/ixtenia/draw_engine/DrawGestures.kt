/*
 * Turns pointer input into drawing callbacks. A single-pointer drag becomes a stroke: onStart,
 * then batches of points through onDrag, then onEnd. Movement with two or more pointers goes to
 * onTransform as pan and zoom. Finger touches are dropped while a stylus is pressed or soon after
 * the caller-supplied last stylus time, and onStylusDetected fires whenever a stylus or eraser is
 * seen. A separate helper fills the gap between two offsets with evenly spaced points.
 */
package com.ixtenia.draw_engine

import androidx.compose.foundation.gestures.awaitDragOrCancellation
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.foundation.gestures.drag
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.PointerType
import kotlin.math.pow
import kotlin.math.sqrt

private const val STYLUS_PALM_REJECTION_MS = 500L

suspend fun PointerInputScope.handleDrawing(
    lastStylusTimeProvider: () -> Long,
    onStylusDetected: () -> Unit,
    onStart: (Offset, Float) -> Unit = { _, _ -> },
    onDrag: (List<Pair<Offset, Float>>) -> Unit = {},
    onEnd: () -> Unit = {},
    onTransform: (Offset, Float) -> Unit,
) {
    awaitEachGesture {
        // Skips downs already consumed by another detector.
        val down = awaitFirstDown(requireUnconsumed = true)

        val isDownStylus = down.type == PointerType.Stylus || down.type == PointerType.Eraser
        if (isDownStylus) onStylusDetected()

        // Touches while a stylus is down or shortly after it was used are treated as palm contact
        val isPalmRejected = isDownStylus || (
            currentEvent.changes.any { it.type == PointerType.Stylus } ||
            System.currentTimeMillis() - lastStylusTimeProvider() < STYLUS_PALM_REJECTION_MS
        )
        if (down.type == PointerType.Touch && isPalmRejected) return@awaitEachGesture

        // Null when the pointer lifts or is consumed before passing touch slop, so the gesture
        // ends with no callbacks.
        val drag = awaitDragOrCancellation(down.id) ?: return@awaitEachGesture

        // A single pointer starts a stroke; with two or more pointers the gesture is treated as a
        // transform and no stroke starts, nor ends.
        val isStroke = currentEvent.changes.size < 2
        if (isStroke) {
            onStart(drag.position, normalizePressure(drag.pressure))
        }

        drag.consume()

        drag(drag.id) { change ->
            if (change.type == PointerType.Stylus) onStylusDetected()

            val isStylusActive = currentEvent.changes.any {
                it.type == PointerType.Stylus && it.pressed
            }
            // Fingers resting while the pen is pressed are consumed without drawing.
            if (change.type == PointerType.Touch && isStylusActive) {
                change.consume()
                return@drag
            }

            if (currentEvent.changes.size < 2) {
                val pressure = normalizePressure(change.pressure)
                // Historical samples keep fast strokes smooth. Every point in a batch gets the
                // current event's pressure.
                val points = buildList {
                    change.historical.forEach { add(it.position to pressure) }
                    add(change.position to pressure)
                }
                onDrag(points)
            } else {
                onTransform(currentEvent.calculatePan(), currentEvent.calculateZoom())
            }

            change.consume()
        }

        if (isStroke) onEnd()
    }
}

// Interpolates points from startPoint towards this offset, spaced by density
fun Offset.getDensityOffsetBetweenPoints(
    startPoint: Offset,
    density: Float = 10f
): List<Offset> {
    return try {
        val squaredDx = (x - startPoint.x).pow(2)
        val squaredDy = (y - startPoint.y).pow(2)
        val distance = sqrt(squaredDx + squaredDy)

        val interpolationPoints = mutableListOf(startPoint)
        // For a distance of 25 and density 10, this gives 2 points at t 0.4 and 0.8, so the end
        // offset itself is added only when the distance is an exact multiple. A distance of 0
        // yields just startPoint.
        val numPoints = (distance / density).toInt()

        for (i in 1..numPoints) {
            val t = ((i * density).toDouble() / distance)
            val newX = startPoint.x + t * (x - startPoint.x)
            val newY = startPoint.y + t * (y - startPoint.y)
            interpolationPoints.add(Offset(x = newX.toFloat(), y = newY.toFloat()))
        }

        interpolationPoints
    } catch (e: Exception) {
        e.printStackTrace()
        // On failure only the end offset is returned.
        listOf(this)
    }
}

/**
 * Zero or negative pressure becomes full pressure 1.
 */
private fun normalizePressure(pressure: Float): Float =
    if (pressure <= 0f) 1f else pressure
