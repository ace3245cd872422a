/*
 * Holds type, item and size integers, each defaulting to -1.
 */
package com.renbetra.shared_domain.entity

data class CheckedPositionUi(
    val type :Int = -1,
    val item :Int = -1,
    val size :Int = -1
)
