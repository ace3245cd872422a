/*
 * Turns a size click into that size's position, found by equality through indexOf at click time; a
 * size missing from the list gives -1, and equal duplicates give the first match.
 */
package com.example.feature_edit_project.feature_main.presentation.compose

import com.example.feature_edit_project.feature_main.domain.ClotheSizeUi

internal class ClothSizeClickAction(
    private val onClothSizeClick: (Int) -> Unit,
    private val clothSizes: List<ClotheSizeUi>,
    private val clothSize: ClotheSizeUi,
) : () -> Unit {
    override fun invoke() = onClothSizeClick(clothSizes.indexOf(clothSize))
}
