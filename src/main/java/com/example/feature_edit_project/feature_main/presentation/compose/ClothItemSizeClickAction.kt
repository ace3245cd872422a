/*
 * Forwards each size index it receives unchanged to the wrapped callback.
 */
package com.example.feature_edit_project.feature_main.presentation.compose

internal class ClothItemSizeClickAction(
    private val onClothItemSizeClick: (Int) -> Unit,
) : (Int) -> Unit {
    override fun invoke(it: Int) = onClothItemSizeClick(it)
}
