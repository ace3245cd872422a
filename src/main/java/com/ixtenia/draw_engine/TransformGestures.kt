/*
 * Turns touch input into pinch zoom and pan on a shared DragState. For each gesture it waits for a
 * first pointer. While still inside touch slop, it records the distance and midpoint of the first
 * two pointers. It then follows the pointer with drag, scaling zoom by the change in spread and
 * moving draggedTo by the shift of the midpoint. Motion with a single pointer leaves the state
 * unchanged.
 */
package com.ixtenia.draw_engine

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitTouchSlopOrCancellation
import androidx.compose.foundation.gestures.drag
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.math.pow
import kotlin.math.sqrt

suspend fun PointerInputScope.handleDragAndZoomGestures(
    dragState: MutableState<DragState>,
    zoomSensitivity: Float = 0.05f, // più alto = zoom più veloce
    minZoom: Float = 0.8f,
    maxZoom: Float = 2.5f
) {
    awaitEachGesture {
        // requireUnconsumed = false lets a down already consumed by another handler still start a
        // gesture.
        val down = awaitFirstDown(requireUnconsumed = false)

        var pinchStartDist: Float? = null
        var pinchStartCenter: Offset? = null

        // Wait until touch slop is passed, cancelled, or the slop change was consumed
        var pinchCapture: PointerInputChange? = null
        // The loop repeats while a returned change is not consumed, so only a null (cancelled)
        // result or a consumed two-pointer change ends it.
        do {
            pinchCapture = awaitTouchSlopOrCancellation(down.id) { change, _ ->
                if (currentEvent.changes.size >= 2) {
                    // The start values are set once per gesture, from the first slop event that
                    // has two pointers.
                    if (pinchStartDist == null) {
                        pinchStartDist = distanceBetween(currentEvent.changes[0].position, currentEvent.changes[1].position)
                    }
                    if (pinchStartCenter == null) {
                        pinchStartCenter = centerOf(currentEvent.changes[0].position, currentEvent.changes[1].position)
                    }
                    change.consume()
                }
            }
        } while (pinchCapture != null && !pinchCapture.isConsumed)

        // If no two-pointer event happened during slop, this is null. In that case the first pinch
        // event in drag only sets the center, and zoom never applies.
        var prevPinchCenter = pinchStartCenter

        // Track the pointer after the slop and apply pinch zoom and pan
        if (pinchCapture != null) {
            val pointerId = pinchCapture.id
            drag(pointerId) { change ->
                if (currentEvent.changes.size >= 2) {
                    // --- ZOOM ---
                    val currDist = distanceBetween(
                        currentEvent.changes[0].position,
                        currentEvent.changes[1].position
                    )
                    // The ratio is measured against the start distance, not the previous event.
                    // With the default sensitivity 0.05, a doubled spread gives a factor of 1.05
                    // on every event, so ten such events take zoom 1.0 to about 1.63, clamped to
                    // [minZoom, maxZoom].
                    pinchStartDist?.let { startDist ->
                        val ratio = currDist / startDist
                        // fattore di zoom attorno a 1.0 con sensibilità
                        val zoomFactor = 1f + (ratio - 1f) * zoomSensitivity
                        val newZoom = (dragState.value.zoom * zoomFactor).coerceIn(minZoom, maxZoom)
                        dragState.value = dragState.value.copy(zoom = newZoom)
                    }

                    // --- PAN con pinch (centro) ---
                    val newCenter = centerOf(
                        currentEvent.changes[0].position,
                        currentEvent.changes[1].position
                    )
                    // Pan is the midpoint's movement since the previous event. For example, a
                    // midpoint going from (100,100) to (110,95) adds (10,-5) to draggedTo.
                    prevPinchCenter?.let { prev ->
                        val dx = newCenter.x - prev.x
                        val dy = newCenter.y - prev.y
                        dragState.value = dragState.value.copy(
                            draggedTo = dragState.value.draggedTo.plus(Offset(dx, dy))
                        )
                    }
                    prevPinchCenter = newCenter

                    change.consume()
                }
            }
        }
    }
}

// --- Helpers ---
fun distanceBetween(a: Offset, b: Offset): Float =
    sqrt((a.x - b.x).pow(2) + (a.y - b.y).pow(2))

/**
 * Midpoint of two points. For example, (0,0) and (10,4) give (5,2).
 */
fun centerOf(a: Offset, b: Offset): Offset =
    Offset((a.x + b.x) / 2f, (a.y + b.y) / 2f)
