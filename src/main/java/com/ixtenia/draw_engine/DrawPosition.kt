/*
 * One drawing sample: offset, stroke phase and pressure, unspecified by default.
 */
package com.ixtenia.draw_engine

import androidx.compose.ui.geometry.Offset

data class DrawPosition(
    val offset: Offset = Offset.Unspecified,
    val state: DrawState = DrawState.Idle,
    val pressure: Float = 1f,
)
