/*
 * Maps a list index to its item's key through the wrapped key function.
 */
package com.example.feature_edit_project.feature_ai_generation

class HistoryItemKey(
    private val key: (String) -> Any,
    private val items: List<String>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
