/*
 * A size option with icon and image strings and a checked flag.
 */
package com.example.feature_edit_project.feature_main.domain

data class ClotheSizeUi(
    val icon: String,
    val image: String,
    val isChecked: Boolean
)
