/*
 * Gson-parsed size variant of an item, with bare icon and image file names.
 */
package com.renbetra.feature_edit_project.feature_main.data

data class ClotheSizeDto(
    val icon: String,
    val image: String,
)
