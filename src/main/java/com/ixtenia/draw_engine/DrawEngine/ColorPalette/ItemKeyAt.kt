package com.ixtenia.draw_engine.DrawEngine.ColorPalette

import androidx.compose.ui.graphics.Color

// key function parameter of Lazy grids, simply
//  applies the key function to the item at the given index.
internal class ItemKeyAt(private val key: (Color) -> Any?, private val items: List<Color>) : (Int) -> Any? {
    /**
     * The index must be within the items list, or the list lookup throws.
     */
    override fun invoke(i: Int): Any? {
        return key(items[i])
    }
}
