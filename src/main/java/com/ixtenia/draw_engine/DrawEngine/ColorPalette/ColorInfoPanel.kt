/*
 * Shows a color as a row of five small read-only boxes labeled Hex, R, G, B and A, each drawn by
 * the private InfoPanel helper. ColorInfoPanel reads caller-supplied state holders, so the boxes
 * recompose whenever those values change. Alpha is kept as a fraction and shown as a whole-number
 * percentage. A Color extension formats the RGB channels as a hex string.
 */
package com.ixtenia.draw_engine.DrawEngine.ColorPalette

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Every value arrives as a MutableState. The defaults are remembered locally, so a caller that
 * passes none still gets stable values across recompositions.
 */
@Composable
fun ColorInfoPanel(
    modifier: Modifier = Modifier,
    hexVal: MutableState<String> = remember { mutableStateOf("4D00D4") },
    redVal: MutableState<String> = remember { mutableStateOf("255") },
    greenVal: MutableState<String> = remember { mutableStateOf("255") },
    blueVal: MutableState<String> = remember { mutableStateOf("255") },
    alphaVal: MutableState<Float> = remember { mutableStateOf(100f) }
) {
    // Each panel has weight(1f), so the five boxes split the row width equally. The 3dp horizontal
    // padding on R and B leaves a gap between each pair of neighboring boxes.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        InfoPanel(
            modifier = Modifier
                .fillMaxWidth(0.25f)
                .weight(1f),
            value = hexVal.value,
            onValueChange = {},
            isReadOnly = true,
            title = "Hex"
        )

        InfoPanel(
            modifier = Modifier
                .fillMaxWidth(0.25f)
                .padding(horizontal = 3.dp)
                .weight(1f),
            value = redVal.value,
            onValueChange = {},
            isReadOnly = true,
            title = "R"
        )

        InfoPanel(
            modifier = Modifier
                .fillMaxWidth(0.25f)
                .weight(1f),
            value = greenVal.value,
            isReadOnly = true,
            title = "G"
        )

        InfoPanel(
            modifier = Modifier
                .fillMaxWidth(0.25f)
                .padding(horizontal = 3.dp)
                .weight(1f),
            value = blueVal.value,
            isReadOnly = true,
            title = "B"
        )

        // Alpha is shown as a percentage and stored as a fraction
        InfoPanel(
            modifier = Modifier
                .fillMaxWidth(0.25f)
                .weight(1f),
            value = (alphaVal.value * 100).toInt().toString(),
            onValueChange = {
                if (it.isNotBlank()) {
                    // Any digit string is clamped to 0..100 and then scaled to a fraction. For
                    // example, "50" gives 0.5f and "150" clamps to 100, giving 1.0f. Blank text
                    // leaves the stored value unchanged.
                    alphaVal.value = (
                            it.toInt().coerceIn(0..100) * 0.01f
                            )
                }
            },
            isReadOnly = true,
            title = "A"
        )
    }
}

@Composable
private fun InfoPanel(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit = { _ -> },
    title: String,
    isReadOnly: Boolean = false
) {
    // The controller is read during composition so that the Done action below can hide the
    // keyboard. It may be null, hence the safe call.
    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With enabled = false the field takes neither focus nor edits, so it works as a text
        // display in a number-keyboard style.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.drawBehind {
                // Draws a 1dp gray outline around the field. The dp width is converted to pixels
                // inside the draw scope.
                drawRect(Color.Gray, style = Stroke(width = 1.dp.toPx()))
            },
            enabled = false,
            readOnly = isReadOnly,
            textStyle = TextStyle.Default.copy(fontSize = 8.sp, textAlign = TextAlign.Center),
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onDone = {
                softwareKeyboardController?.hide()
            })
        )

        Text(
            modifier = Modifier.padding(top = 3.dp),
            text = title,
            fontSize = 8.sp
        )
    }
}

fun Color.toHex(startSymbol: String = ""): String {
    // Each channel fraction is multiplied by 255 and truncated, then written as two uppercase,
    // zero-padded hex digits. Alpha is ignored. For example, Color.Red with "#" gives "#FF0000".
    return java.lang.String.format(
        "$startSymbol%02X%02X%02X", (this.red * 255f).toInt(),
        (this.green * 255f).toInt(), (this.blue * 255f).toInt()
    )
}

@Preview
@Composable
private fun Preview() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Relies on all the default state values.
        ColorInfoPanel(
            modifier = Modifier.fillMaxWidth()
        )
    }
}
