/*
 * Zoom factor and drag offset, defaulting to no zoom or movement.
 */
package com.ixtenia.draw_engine

import androidx.compose.ui.geometry.Offset

data class DragState(val zoom: Float = 1f, val draggedTo: Offset = Offset.Zero)
