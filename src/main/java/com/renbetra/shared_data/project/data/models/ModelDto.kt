/*
 * One entry of the models JSON; Gson fills the fields by matching key names.
 */
package com.renbetra.shared_data.project.data.models

data class ModelDto(
    val id: Int,
    val path: String,
    val model: String,
    val isNew: Boolean,
    val type: String
)
