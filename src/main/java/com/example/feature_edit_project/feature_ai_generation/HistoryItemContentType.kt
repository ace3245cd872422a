/*
 * Maps a list index to its item's content type through the wrapped function.
 */
package com.example.feature_edit_project.feature_ai_generation

class HistoryItemContentType(
    private val contentType: (String) -> Any?,
    private val items: List<String>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
