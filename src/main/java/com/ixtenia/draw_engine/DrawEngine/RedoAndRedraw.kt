/*
 * Runs redo on the layers and the active index, which is a MutableState underneath, then redraws
 * the result.
 */
package com.ixtenia.draw_engine.DrawEngine

import android.content.Context

import androidx.compose.runtime.MutableState

import com.ixtenia.draw_engine.DrawEngine.util.redo

internal suspend fun DrawViewModel.redoAndRedraw(context: Context) {
    redo(context, layers, activeLayer as MutableState<Int>)
    redraw()
}
