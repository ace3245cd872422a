/*
 * A size variant of a clothing item, given as icon and image file names.
 */
package com.example.feature_edit_project.feature_main.data

data class ClotheSizeDto(val icon: String, val image: String)
