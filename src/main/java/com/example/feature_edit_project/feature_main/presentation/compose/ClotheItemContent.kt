/*
 * Builds one row of the clothes column and reuses remembered click actions across recompositions
 * until their inputs change.
 */
package com.example.feature_edit_project.feature_main.presentation.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import com.example.feature_edit_project.feature_main.domain.ClotheItemUi

/**
 * One entry of the clothes column: the selection bar and the item card with its sizes. A click
 * reports the item's position in clothes, the list the view model indexes.
 */
@Composable
internal fun ClotheItemContent(
    cloth: ClotheItemUi,
    clothes: SnapshotStateList<ClotheItemUi>,
    onClothItemClick: (Int) -> Unit,
    onClothItemSizeClick: (Int) -> Unit,
) {
    // Copied once per cloth value: an unequal ClotheItemUi gives a fresh list, while recomposing
    // with an equal one keeps the old copy.
    val clothSizes = remember(cloth) { cloth.sizes.toMutableStateList() }
    // indexOf uses equals, so equal items share the first index, and a cloth missing from clothes
    // gives -1.
    val clothIndex = clothes.indexOf(cloth)
    Row(verticalAlignment = Alignment.CenterVertically) {
        AnimatedVisibility(visible = cloth.isChecked) {
            indicatorSurface()
        }
        ClotheImage(
            cloth = cloth,
            clothSizes = clothSizes,
            onClick = remember(onClothItemClick, clothIndex) {
                ClothItemClickAction(onClothItemClick = onClothItemClick, clothIndex = clothIndex)
            },
            onClothSizeClick = remember(onClothItemSizeClick) {
                ClothItemSizeClickAction(onClothItemSizeClick = onClothItemSizeClick)
            },
        )
    }
}
