/*
 * Holds type, item and size indexes, each -1 unless given.
 */
package com.example.shared_domain.entity

data class CheckedPositionUi(
    val type: Int = -1,
    val item: Int = -1,
    val size: Int = -1,
)
