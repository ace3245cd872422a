/*
 * Pairs a color string with a flag marking whether it is active.
 */
package com.example.feature_edit_project.feature_brushes.presentation

data class ColorUi(
    val color: String,
    val isActive: Boolean
)
