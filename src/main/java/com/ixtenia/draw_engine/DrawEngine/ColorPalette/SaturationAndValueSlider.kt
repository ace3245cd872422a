/*
 * Draws a rounded box that shades from white to the pure hue across its width and to black down
 * its height, and turns taps and drags inside it into saturation and value. The caller owns all
 * three states. The box reads the hue and writes the other two through setSaturationAndValue. Each
 * draw copies the canvas size into a shared rect. The gesture handlers use that rect to reject
 * outside touches and to scale a touch point.
 */
package com.ixtenia.draw_engine.DrawEngine.ColorPalette

import android.graphics.ComposeShader
import android.graphics.LinearGradient
import android.graphics.PorterDuff
import android.graphics.Shader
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
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun SaturationAndValueSlider(
    modifier : Modifier = Modifier,
    cornerRadius : Dp = 30.dp,
    selectorRadius: Dp = 12.dp,
    currentHue : State<Float> = remember { mutableStateOf(300f) },
    currentSaturation: MutableState<Float> = remember { mutableStateOf(0.75f) },
    currentValue: MutableState<Float> = remember { mutableStateOf(0.75f) }
){
    // Until the first draw sets it, this 300 by 100 default is what touches are checked and scaled
    // against.
    val rect: MutableState<Rect> = remember { mutableStateOf(Rect(0f, 0f, 300f, 100f)) }

    // Both handlers are keyed on a constant, so they start once and read rect and the states at
    // each event.
    Canvas(modifier = modifier
        .pointerInput(true) {
            // Drag points outside the box are dropped, so dragging past an edge keeps the last
            // in-range value rather than clamping.
            detectDragGestures { change, _ ->
                if (rect.value.contains(change.position)) {
                    setSaturationAndValue(currentSaturation, currentValue, rect, change.position)

                }

            }

        }
        .pointerInput(true) {
            detectTapGestures { offset ->

                if (rect.value.contains(offset)) {
                    setSaturationAndValue(currentSaturation, currentValue, rect, offset)
                }

            }

        }
    ) {
        /**
         * Change rectangle size to the composable size to fill the whole space
         */
        rect.value = size.toRect()

        /**
         * Create the horizontal gradient for saturation
         */
        val color = android.graphics.Color.HSVToColor(floatArrayOf(currentHue.value, 1f, 1f))
        // size.toRect puts left and top at zero, so this gradient runs along the top edge across
        // the full width.
        val shaderX = LinearGradient(
            rect.value.left, rect.value.left,
            rect.value.right, rect.value.top,
            android.graphics.Color.WHITE,
            color,
            Shader.TileMode.CLAMP
        )

        /**
         * Adjust the gradient to include vertical value part
         */
        val shaderY = LinearGradient(
            rect.value.left, rect.value.top,
            rect.value.left, rect.value.bottom,
            android.graphics.Color.WHITE,
            android.graphics.Color.BLACK,
            Shader.TileMode.CLAMP
        )

        /**
         * Draw the saturation and value box
         */
        drawContext.canvas.drawRoundRect(
            left = rect.value.left,
            top = rect.value.top,
            right = rect.value.right,
            bottom = rect.value.bottom,
            radiusX = cornerRadius.toPx(),
            radiusY = cornerRadius.toPx(),
            paint = Paint().apply {
                // Multiplying fades every column of the horizontal gradient to black at the
                // bottom. The top-left corner stays white and the top-right is the pure hue.
                shader = ComposeShader(
                    shaderX, shaderY,
                    PorterDuff.Mode.MULTIPLY
                )
            }
        )

        /**
         * Draw selector circle on the box indicating
         * value and saturation of the selected color
         */
        drawCircle(
            ComposeColor.White,
            radius = selectorRadius.toPx(),
            center = Offset(
                currentSaturation.value / (1f / (rect.value.right - rect.value.left)),
                (1f - currentValue.value) / (1f / (rect.value.bottom - rect.value.top))
            ),
            style = Stroke(width = 1.dp.toPx())

        )

    }

}

/**
 * Saturation is the touch's share of the width, and value is its share of the height counted from
 * the bottom. The selector circle inverts this: in a 300 by 100 box, a tap at (225, 25) gives 0.75
 * and 0.75, and the circle is drawn back at (225, 25).
 */
private fun setSaturationAndValue(
    currentSaturation: MutableState<Float>,
    currentValue: MutableState<Float>,
    rect: MutableState<Rect>,
    offset: Offset
){
    currentSaturation.value = (1f / (rect.value.right - rect.value.left)) * offset.x
    // Rect.contains excludes the right and bottom edges, so saturation stays in [0, 1) and value
    // in (0, 1]. An empty rect contains no point, so a zero divisor never gets here.
    currentValue.value = 1f - (1f / (rect.value.bottom - rect.value.top)) * offset.y
}

/**
 * Previews the box at 80 percent of a column's width and height with hue 300.
 */
@Composable
@Preview
private fun Preview(){
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SaturationAndValueSlider(
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .fillMaxHeight(0.8f),
            currentHue = remember {
                mutableStateOf(300f)
            }
        )
    }
}
