/*
 * Mutable brush settings: optional file name, alpha, color and width.
 */
package com.renbetra.shared_domain.entity

data class BrushUi(
    var fileName: String?,
    var alpha: Int,
    var color: Int,
    var width: Int
)
