package com.ixtenia.draw_engine.DrawEngine.ColorPalette

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.ui.graphics.Color

// span function parameter of Lazy grids, simply
//  applies the span function to the item at the given index.
internal class ItemSpanAt(private val span: LazyGridItemSpanScope.(Color) -> GridItemSpan, private val items: List<Color>) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    /**
     * The span lambda runs with the grid's span scope as its receiver, so the scope is passed
     * first.
     */
    override fun invoke(scope: LazyGridItemSpanScope, i: Int): GridItemSpan {
        return span(scope, items[i])
    }
}
