/*
 * Holds the icon, image and checked state of one selectable clothing size.
 */
package com.renbetra.feature_edit_project.feature_main.domain

data class ClotheSizeUi (
    val icon: String,
    val image: String,
    val isChecked: Boolean
)
