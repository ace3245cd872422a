/*
 * Maps a lazy-list index to the key computed from the item at that index.
 */
package com.example.feature_edit_project.feature_main.presentation.compose

class ClothesComponentItemKey(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override operator fun invoke(index: Int) = key(items[index])
}
