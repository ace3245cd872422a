/*
 * The phases a stroke passes through: idle, started, dragging and ended.
 */
package com.ixtenia.draw_engine

sealed interface DrawState {
    data object Idle : DrawState
    data object Started : DrawState
    data object Drag : DrawState
    data object End : DrawState
}
