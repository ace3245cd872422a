/*
 * Draws a horizontal opacity slider: one-pixel vertical lines in the current color, whose alpha
 * rises from 0 toward 1 from left to right, plus a white square that marks the current opacity.
 * Drag and tap handlers turn the touch x position into a 0..1 value through setOpacity and write
 * it into the shared currentOpacity state, which the drawing block reads back. The handlers divide
 * by the canvas bounds that the drawing block stores in rectSize.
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
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.tooling.preview.Preview

@Composable
fun OpacitySlider(modifier: Modifier = Modifier,
				  currentColor: State<Color> = remember { mutableStateOf(Color.Magenta) },
				  currentOpacity : MutableState<Float> = remember { mutableFloatStateOf(0.5f) },) {
	// Starts as a 300 by 100 rectangle and is replaced with the real canvas size each time the
	// canvas draws, so the gesture lambdas see the drawn width.
	var rectSize = remember { Rect(0f, 0f, 300f, 100f) }

	Canvas(modifier = modifier
		.pointerInput(true) { detectDragGestures { change, _ -> setOpacity(currentOpacity, rectSize, change.position.x) } }
		.pointerInput(true) { detectTapGestures { offset: Offset -> setOpacity(currentOpacity, rectSize, offset.x) } }) {
		rectSize = this.size.toRect()
		val rectChunkSize = rectSize.right - rectSize.left
		val opacitiesCount = rectChunkSize.toInt() // Number of opacities (width in pixels)
		val opacities = IntArray(opacitiesCount)
		var lineOpacity = 0f
		for (i in opacities.indices) {
			drawLine(
				color = currentColor.value.copy(alpha =  lineOpacity),
				start = Offset(i.toFloat(), 0f),
				end = Offset(i.toFloat(), rectSize.bottom - rectSize.top)
			)
			// Alpha grows by 1/width per line; with a width of 300 the lines run 0, 1/300, and so
			// on, with the last line just below 1.
			lineOpacity += 1.0f / opacitiesCount
		}
		// The indicator side is 80% of the height. Its x is centered on opacity times width and
		// then clamped inside the strip; with width 300, height 100 and opacity 0.5, the left edge
		// is 150 - 40 = 110.
		val currentOpacitySize = (rectSize.bottom - rectSize.top) * 0.8f
		val currentOpacityColor: Color = Color.White

		// Draw indicator for current Opacity
		drawRect(
			color = currentOpacityColor,
			topLeft = Offset(
				x = (currentOpacity.value * (rectSize.right - rectSize.left) - currentOpacitySize / 2f)
					.coerceIn(rectSize.left, rectSize.right - currentOpacitySize),
				y = ((rectSize.bottom - rectSize.top - currentOpacitySize) / 2f)
					.coerceIn(rectSize.top, rectSize.bottom)
			),
			size = Size(currentOpacitySize, currentOpacitySize)
		)
	}
}

private fun setOpacity(
	currentOpacity: MutableState<Float>,
	rect: Rect,
	x: Float
) {
	// A drag past either edge gives an x outside the strip, so the value is clamped to 0 or 1; an
	// x of 150 on a width of 300 gives 0.5.
	currentOpacity.value = (x * (1.0f / (rect.right - rect.left))).coerceIn(0f, 1f)
}

@Preview
@Composable
private fun Preview() {
	Column(
		modifier = Modifier
			.fillMaxWidth(0.8f)
			.fillMaxHeight(0.4f),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {
		OpacitySlider(Modifier.fillMaxSize())
	}
}
