/*
 * Holds one entry of the models JSON; null canvas sizes get defaults when it is mapped.
 */
package com.example.shared_data.project.data.models

data class ModelDto(
    val id: Int,
    val path: String,
    val model: String,
    val isNew: Boolean,
    val type: String,
    val canvasWidth: Int? = null,
    val canvasHeight: Int? = null,
)
