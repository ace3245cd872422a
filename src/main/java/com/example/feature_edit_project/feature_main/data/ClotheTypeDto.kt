/*
 * A clothing category with its title, items, optional layer order and multiselect flag.
 */
package com.example.feature_edit_project.feature_main.data

data class ClotheTypeDto(val title: String, val items: List<ClotheItemDto>, val zIndex: Int? = null, val isMultiselect: Boolean = false)
