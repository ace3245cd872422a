/*
 * Holds a model's id, path, type and canvas size; only isNew has a default.
 */
package com.example.shared_domain.entity

data class ModelUi(
    val id: Int,
    val path: String,
    val model: String,
    val isNew: Boolean = false,
    val type: String,
    val canvasWidth: Int,
    val canvasHeight: Int
)
