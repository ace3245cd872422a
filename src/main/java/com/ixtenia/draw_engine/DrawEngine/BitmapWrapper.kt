/*
 * Pairs an image bitmap with an isChanged flag that defaults to false.
 */
package com.ixtenia.draw_engine.DrawEngine

import androidx.compose.ui.graphics.ImageBitmap

data class BitmapWrapper(
    val bitmap: ImageBitmap,
    val isChanged: Boolean = false
)
