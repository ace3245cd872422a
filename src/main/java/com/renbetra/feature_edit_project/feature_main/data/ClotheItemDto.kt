/*
 * Gson-parsed clothing item holding icon and image file names plus its size variants.
 */
package com.renbetra.feature_edit_project.feature_main.data

data class ClotheItemDto(
    val icon: String,
    val image: String,
    val size: List<ClotheSizeDto>,
)
