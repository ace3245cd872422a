/*
 * A clothing category that holds its items in a mutable list, with flags and a z-index that
 * defaults to 0.
 */
package com.example.feature_edit_project.feature_main.domain

data class ClotheTypeUi(
    val title: String,
    val isActive: Boolean,
    val isSelected: Boolean,
    val items: MutableList<ClotheItemUi>,
    val zIndex: Int = 0,
    val isMultiselect: Boolean = false
)
