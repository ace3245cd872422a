/*
 * Renders one size by building ClothSizeItemContent over the whole size list and invoking it in
 * this LazyItemScope with the position of clothSize.
 */
package com.example.feature_edit_project.feature_main.presentation.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.example.feature_edit_project.feature_main.domain.ClotheSizeUi

/**
 * One size card of the size row; a click reports the size's position in clothSizes.
 */
@Composable
internal fun LazyItemScope.ClothSizeItem(
    clothSize: ClotheSizeUi,
    modifier: Modifier,
    onClothSizeClick: (Int) -> Unit,
    clothSizes: List<ClotheSizeUi>,
) {
    // indexOf compares by equality, so equal sizes resolve to the first match, and a size absent
    // from clothSizes gives -1.
    ClothSizeItemContent(
        items = clothSizes,
        modifierInlined = modifier,
        onClothSizeClickInlined = onClothSizeClick,
        clothSizesInlined = clothSizes,
    ).invoke(this, clothSizes.indexOf(clothSize))
}
