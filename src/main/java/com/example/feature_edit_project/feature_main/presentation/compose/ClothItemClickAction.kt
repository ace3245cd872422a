/*
 * Binds a fixed cloth index to an index callback, giving a no-argument click handler.
 */
package com.example.feature_edit_project.feature_main.presentation.compose

internal class ClothItemClickAction(
    private val onClothItemClick: (Int) -> Unit,
    private val clothIndex: Int,
) : () -> Unit {
    override fun invoke() = onClothItemClick(clothIndex)
}
