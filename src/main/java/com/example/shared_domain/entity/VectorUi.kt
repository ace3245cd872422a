/*
 * Immutable value holding two float points, (x1, y1) and (x2, y2).
 */
package com.example.shared_domain.entity

data class VectorUi(
    val x1:Float,
    val y1:Float,
    val x2:Float,
    val y2:Float,
)
