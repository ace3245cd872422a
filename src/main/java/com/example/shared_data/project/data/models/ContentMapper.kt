/*
 * Turns a parsed model entry into the UI entity, rewriting asset-relative paths as asset URIs and
 * filling in a missing canvas size.
 */
package com.example.shared_data.project.data.models

import com.example.shared_domain.entity.ModelUi

private const val DEFAULT_CANVAS_WIDTH = 1024
private const val DEFAULT_CANVAS_HEIGHT = 2048

fun ModelDto.toModelUi() = ModelUi(
    id = id,
    path = "file:///android_asset/$path",
    model = "file:///android_asset/$model",
    isNew = isNew,
    type = type,
    canvasWidth = canvasWidth ?: DEFAULT_CANVAS_WIDTH,
    canvasHeight = canvasHeight ?: DEFAULT_CANVAS_HEIGHT,
)
