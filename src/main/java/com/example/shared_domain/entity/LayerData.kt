/*
 * Default file name is the current epoch milliseconds as text, taken at each construction.
 */
package com.example.shared_domain.entity

data class LayerData(
    val layerBitmapFileName: String = System.currentTimeMillis().toString()
)
