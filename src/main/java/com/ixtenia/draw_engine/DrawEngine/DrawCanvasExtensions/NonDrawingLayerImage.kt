/*
 * Fades a stack of full-size cover bitmaps in when the observed list gains items and out when it
 * becomes empty.
 */
package com.ixtenia.draw_engine.DrawEngine.DrawCanvasExtensions

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale

@Composable
fun NonDrawingLayerImage(modifier: Modifier = Modifier, coverImages: State<List<ImageBitmap>>) {
    // Reading coverImages.value here makes the visibility follow list changes, so an empty list
    // triggers the fade-out.
    AnimatedVisibility(
        visible = coverImages.value.isNotEmpty(),
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // Each bitmap fills the area with FillBounds, stretching it to the bounds without keeping
        // its aspect ratio.
        coverImages.value.forEach {
            Image(
                bitmap = it,
                contentDescription = "cover image",
                modifier = modifier.then(Modifier.fillMaxSize()),
                contentScale = ContentScale.FillBounds
            )
        }
    }
}
