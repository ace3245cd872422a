/*
 * Holds one clothing item's icon, image, lock, checked and size-visibility flags, plus its sizes.
 */
package com.renbetra.feature_edit_project.feature_main.domain

data class ClotheItemUi(
    val icon: String,
    val image: String,
    val isLockVisible: Boolean,
    val isChecked: Boolean,
    val isClothesSizeVisible: Boolean,
    val sizes: List<ClotheSizeUi>
)
