/*
 * Builds a color picker panel that keeps hue, saturation, value and alpha in separate remembered
 * states, composes one color from them, and copies that color into the caller's selectedColor
 * after each change. Child controls receive these same state holders and write into them directly,
 * so each edit flows through currentColor to the swatch, the info panel and the outside state. A
 * preset color chosen in GlobalColors is split back into hue, saturation and value, and alpha is
 * left as it was. The panel background is drawn by hand as a white outline with a pointer and a
 * gray shadow.
 */
package com.ixtenia.draw_engine.DrawEngine.ColorPalette

import android.graphics.Paint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun ColorPalette(
    modifier: Modifier = Modifier,
    selectedColor : MutableState<Color> = remember { mutableStateOf(Color.Yellow)}
) {
    // The HSV split runs on every recomposition, but the unkeyed remember calls below keep only
    // the first result, so later outside changes to selectedColor are not read back into these
    // states.
    val hsvFloat = FloatArray(3);
    android.graphics.Color.colorToHSV(selectedColor.value.toArgb(),hsvFloat);
    var hue = remember { mutableStateOf(hsvFloat.first()) };
    var saturation = remember { mutableStateOf(hsvFloat[1]) };
    var value = remember { mutableStateOf(hsvFloat.last()) };
    var alphaValue = remember { mutableStateOf(selectedColor.value.alpha) };
    // Alpha is scaled from 0..1 to 0..255 for HSVToColor
    val currentColor = remember (alphaValue.value,hue.value,saturation.value,value.value) {
        // Dividing by 0.003921569, which is about 1/255, multiplies by 255, and toInt truncates,
        // so alpha 0.5 becomes 127. The remember keys rebuild this state whenever any of the four
        // components changes.
        mutableStateOf(Color( android.graphics.Color.HSVToColor(
            (alphaValue.value/0.003921569f).toInt() , floatArrayOf(
                hue.value, saturation.value, value.value
            ))))
    }

    // Keyed on the composed color, this effect runs once at first composition and again after each
    // change, writing the result into the caller's state.
    LaunchedEffect(currentColor.value) {
        selectedColor.value = currentColor.value
    }
    Column(
        modifier = modifier
            .drawBehind {
                // Panel outline with a small pointer at the bottom-left corner
                val path = Path()
                // With a 20dp triangle, the outline runs down the left edge to 20dp above the
                // bottom and out to a tip 10dp across on the bottom edge. It goes back up at 20dp
                // across, along the raised bottom edge to the right side, and then up to the top.
                val triangleHeight = 20.dp.toPx();
                val triangleWidth = triangleHeight;
                path.moveTo(0f, 0f)
                path.lineTo(
                    0f, size.height - triangleWidth
                );
                path.lineTo(
                    triangleHeight / 2f,
                    size.height
                )
                path.lineTo(
                    triangleHeight,
                    size.height - triangleWidth
                )
                path.lineTo(
                    size.width,
                    size.height - triangleHeight
                );
                path.lineTo(size.width, 0f);
                path.close();
                drawIntoCanvas {
                    val paint = Paint();
                    paint.color = Color.White.toArgb()
                    // Draws a gray shadow with blur radius 12, offset 3dp right and 3dp down,
                    // under the white fill.
                    paint.setShadowLayer(
                        12f,
                        3.dp.toPx(),
                        3.dp.toPx(),
                        Color.Gray.toArgb()
                    )
                    it.nativeCanvas.drawPath(path.asAndroidPath(), paint)
                }
            }) {

        // Receives the three HSV state holders themselves, so any value it writes changes
        // currentColor through the remember keys above.
        SaturationAndValueSlider(
            modifier = Modifier
                .fillMaxHeight(0.5f)
                .fillMaxWidth(),
            currentHue = hue,
            currentSaturation = saturation,
            currentValue = value
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.2f)
                .padding(horizontal = 6.dp, vertical = 3.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {

            Column(
                modifier = Modifier
                    .fillMaxWidth(0.75f)
                    .fillMaxHeight(0.8f),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                    HueSlider(
                        modifier = Modifier
                            .weight(0.4f)
                            .fillMaxWidth(),
                        hue
                    )
                    // Gets the composed color and the alpha state. Only alphaValue feeds the
                    // color's keys, so opacity changes reach currentColor through it.
                    OpacitySlider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(0.5f)
                            .padding(top = 3.dp),
                        currentColor = currentColor,
                        currentOpacity = alphaValue
                    )

            }

            Box(
                modifier = Modifier
                    .background(color = currentColor.value)
                    .size(34.dp)
            )

        }
        // Keyed on currentColor, these text states are rebuilt after each color change. Channels
        // are written as float strings, so full red shows as 255.0, while alpha is passed as the
        // raw 0..1 state.
        val hexInfo = remember(currentColor.value) { mutableStateOf(currentColor.value.toHex()) }
        val redInfo = remember(currentColor.value){ mutableStateOf((currentColor.value.red*255f).toString()) }
        val greenInfo = remember(currentColor.value){ mutableStateOf((currentColor.value.green*255f).toString()) };
        val blueInfo = remember(currentColor.value){ mutableStateOf((currentColor.value.blue*255f).toString()) }
        ColorInfoPanel(
            modifier = Modifier.fillMaxWidth(),
            hexVal = hexInfo,
            redVal = redInfo,
            greenVal = greenInfo,
            blueVal = blueInfo,
            alphaVal = alphaValue
        )


        HorizontalDivider(
            modifier = Modifier.padding(vertical = 3.dp)
        )
        // onSetColor splits the picked color into HSV and writes only hue, saturation and value,
        // so the current alpha is kept. The new color then reaches selectedColor through the
        // effect above.
        GlobalColors(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = 60.dp),
            currentColor = currentColor.value,
            onSetColor = { color -> val floatArray = FloatArray(3);
            android.graphics.Color.colorToHSV(color.toArgb(),floatArray); hue.value = floatArray.first();
                saturation.value = floatArray[1];
                value.value = floatArray.last(); }
        )

    }

}

/**
 * Shows the palette centered at 60% width and half height, with its default yellow selection.
 */
@Preview(showBackground = true)
@Composable
fun GreetingPreview() {
    Box(
        modifier = Modifier.fillMaxSize()
    )
    {
        ColorPalette(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth(0.6f)
                .fillMaxHeight(0.5f)
        )
    }
}
