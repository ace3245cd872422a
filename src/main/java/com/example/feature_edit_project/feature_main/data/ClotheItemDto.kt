/*
 * One clothing item read from JSON, with its size variants and flags.
 */
package com.example.feature_edit_project.feature_main.data

data class ClotheItemDto(val icon: String, val image: String, val size: List<ClotheSizeDto>, val isNew: Boolean = false, val isPaid: Boolean = false)
