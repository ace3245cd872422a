package com.ixtenia.draw_engine.DrawEngine.ColorPalette

import androidx.compose.ui.graphics.Color

// content type function parameter of Lazy grids, simply
//  applies the content type function to the item at the given index.
internal class ItemContentTypeAt(private val contentType: (Color) -> Any?, private val items: List<Color>) : (Int) -> Any? {
    /**
     * The index must be within the items list, or the list lookup throws.
     */
    override fun invoke(i: Int): Any? {
        return contentType(items[i])
    }
}
