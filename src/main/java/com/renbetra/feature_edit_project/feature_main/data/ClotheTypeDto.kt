/*
 * Gson-parsed clothing category: a title and its list of items.
 */
package com.renbetra.feature_edit_project.feature_main.data

data class ClotheTypeDto(
    val title: String,
    val items: List<ClotheItemDto>,
)
