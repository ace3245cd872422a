/*
 * Holds an enabled flag and zoom limits, with a default range of 0.3 to 2.5.
 */
package com.ixtenia.draw_engine

data class TransformParams(
    val enabled: Boolean = true,
    val maxZoom: Float = 2.5f,
    val minZoom: Float = 0.3f,
)
