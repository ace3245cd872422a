/*
 * Mutable brush settings, changed in place; fileName may be null.
 */
package com.example.shared_domain.entity

data class BrushUi(
    var fileName: String?,
    var alpha: Int,
    var color: Int,
    var width: Int
)
