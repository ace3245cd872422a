/*
 * Holds a zoom factor that defaults to 1 and a drag offset that defaults to zero.
 */
package com.ixtenia.draw_engine

import androidx.compose.ui.geometry.Offset

data class TransformState(
    val zoom: Float = 1f,
    val draggedTo: Offset = Offset.Zero
)
