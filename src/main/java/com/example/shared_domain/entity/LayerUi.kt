/*
 * Holds one layer's image path, vectors, optional brush and z-index; only checkedPosition has no
 * default.
 */
package com.example.shared_domain.entity

data class LayerUi(
    val clothesImagePath: String = "",
    val listOfVectors: List<VectorUi> = emptyList(),
    val brush: BrushUi? = null,
    val checkedPosition : CheckedPositionUi,
    val isDrawLayer: Boolean = false,
    val zIndex: Int? = null
)
