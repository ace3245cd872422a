package com.ixtenia.draw_engine.DrawEngine.ColorPalette

// Lazy grid item lambda that yields null for every item.
object NullItemKey : (Any?) -> Void? {
    override fun invoke(p: Any?): Void? {
        return null
    }
}
