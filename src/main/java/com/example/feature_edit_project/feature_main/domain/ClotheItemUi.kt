/*
 * A clothing item with display flags; its sizes list is mutable, so selected entries can be
 * replaced in place.
 */
package com.example.feature_edit_project.feature_main.domain

data class ClotheItemUi(
    val icon: String,
    val image: String,
    val isLockVisible: Boolean,
    val isChecked: Boolean,
    val isClothesSizeVisible: Boolean,
    val sizes: MutableList<ClotheSizeUi>,
    val isNew: Boolean = false,
    )
