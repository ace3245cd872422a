/*
 * Holds the resource ids for one popup page: a title string, a description string and an image
 * drawable.
 */
package com.example.feature_projects.presentation.popup

data class PopupPage(
    val titleRes: Int,
    val descriptionRes: Int,
    val imageRes: Int
)
