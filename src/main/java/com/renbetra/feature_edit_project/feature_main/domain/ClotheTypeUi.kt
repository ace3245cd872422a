/*
 * Groups clothing items under a titled category with separate active and selected flags.
 */
package com.renbetra.feature_edit_project.feature_main.domain

data class ClotheTypeUi(
    val title: String,
    val isActive: Boolean,
    val isSelected: Boolean,
    val items: List<ClotheItemUi>
)
