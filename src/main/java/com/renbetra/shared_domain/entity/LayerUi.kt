/*
 * Layer description: clothes image path, vectors, optional brush and a required checked position.
 */
package com.renbetra.shared_domain.entity

data class LayerUi(
    val clothesImagePath: String = "",
    val listOfVectors : List<VectorUi> = emptyList(),
    val brush: BrushUi? = null,
    val checkedPosition: CheckedPositionUi,
    val isDrawLayer: Boolean = false
)
