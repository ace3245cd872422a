/*
 * Names a layer bitmap file; the default is creation time in milliseconds, so two instances made
 * in the same millisecond share a name.
 */
package com.renbetra.shared_domain.entity

data class LayerData(
    val layerBitmapFileName: String = System.currentTimeMillis().toString()
)
