/*
 * Input to generateSketch: a sketch value paired with a style value.
 */
package com.example.shared_domain.entity

data class AiGeneration(
    val sketch: String,
    val style: String,
)
