/*
 * Pairs a cache file name, random by default, with an optional Paint.
 */
package com.ixtenia.draw_engine.DrawEngine.domain

import androidx.compose.ui.graphics.Paint
import java.util.UUID

data class LayerState (
    val cachedBitmapFileName: String = UUID.randomUUID().toString(),
    val paint: Paint? = null,
)
