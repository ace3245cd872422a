/*
 * Draws a horizontal rainbow strip with a white square selector, and turns taps and drags into a
 * hue in degrees stored in currentHue. The draw block records the canvas bounds in hueRect, and
 * setHue reads them to scale a pointer x into degrees. drawHue then paints one vertical line per
 * pixel column and places the selector from the hue. Callers pass their own MutableState to read
 * the chosen hue.
 */
package com.ixtenia.draw_engine.DrawEngine.ColorPalette

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.pointerInput
import kotlin.math.min

@Composable
fun HueSlider(
    modifier: Modifier = Modifier,
    currentHue: MutableState<Float> = remember { mutableStateOf(0f) }
) {
    // Updated on every draw to the actual canvas bounds
    var hueRect = remember { Rect(0f, 0f, 300f, 100f) }

    // Maps x across the strip width onto 0..360; with width 300, x=150 gives 150*(360/300)=180. An
    // x outside the strip is not clamped.
    fun setHue(x: Float) {
        currentHue.value = x * (360f / (hueRect.right - hueRect.left))
    }

    Canvas(
        modifier = modifier
            .pointerInput(true) {
                detectTapGestures {
                    setHue(it.x)
                }
            }
            .pointerInput(true) {
                detectDragGestures { change, _ ->
                    setHue(change.position.x)
                }
            },
    ) {
        hueRect = Rect(Offset.Zero, size)

        // The selector side is the smaller canvas side divided by 1.2; a 600x120 canvas gives 100.
        val selectorSize = min(hueRect.bottom - hueRect.top, hueRect.right - hueRect.left) / 1.2f

        // drawHue uses only the size of this rect and recomputes the x from the hue. The top
        // places the square flush with the bottom edge.
        val rect = Rect(Offset(
            currentHue.value * (360f / (hueRect.right - hueRect.left)) - selectorSize / 2f,
            hueRect.top + (hueRect.bottom - hueRect.top - selectorSize)
        ), Size(selectorSize, selectorSize))

        drawHue(hueRect, rect, currentHue)
    }
}

private fun DrawScope.drawHue(rect: Rect, selectorRect: Rect, currentHue: MutableState<Float>) {
    // One entry per whole pixel of width, truncated, so a width of 300.7 gives 300 columns.
    val colors = IntArray((rect.right - rect.left).toInt())

    var hue = 0f
    // With 300 columns the step is 1.2 degrees, so the last column gets 358.8, never 360.
    val cons = 360f / colors.size

    for (i in colors.indices) {
        // Uses full saturation and full value; the platform returns a packed ARGB int.
        colors[i] = android.graphics.Color.HSVToColor(
            floatArrayOf(
                hue, 1f, 1f
            )
        )
        hue += cons

        val x = i.toFloat()

        drawLine(
            color = Color(colors[i]),
            start = Offset(x, 0f),
            end = Offset(x, rect.bottom)
        )
    }

    // Dividing by degrees-per-pixel turns the hue back into pixels, clamped so the square stays
    // inside the strip. With width 300 and a 100px selector, hue 180 gives x=150 and hue 330 gives
    // 275, clamped to 200. The y centers the square: (120-100)/2=10.
    drawRect(
        color = Color.White,
        topLeft = Offset(
            (currentHue.value / (360f / (rect.right - rect.left))).coerceIn(
                0f..(rect.right - rect.left - (selectorRect.right - selectorRect.left))
            ),
            (rect.top + (rect.bottom - rect.top - (selectorRect.bottom - selectorRect.top)) / 2f).coerceAtMost(
                rect.bottom - rect.top
            )
        ),
        size = selectorRect.size
    )
}

@Composable
private fun Preview() {
    // Shows the slider at 80% width and 20% height.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HueSlider(
            Modifier
                .fillMaxWidth(0.8f)
                .fillMaxHeight(0.2f))
    }
}
