/*
 * Model entry with an Int id, path, model and type; isNew defaults false.
 */
package com.renbetra.shared_domain.entity

data class ModelUi(
    val id: Int,
    val path: String,
    val model: String,
    val isNew: Boolean = false,
    val type: String
)
