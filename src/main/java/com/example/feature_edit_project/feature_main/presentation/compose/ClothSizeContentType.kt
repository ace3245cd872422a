/*
 * Maps a lazy-list index to the content type computed from the item at that index.
 */
package com.example.feature_edit_project.feature_main.presentation.compose

class ClothSizeContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override operator fun invoke(index: Int) = contentType(items[index])
}
