/*
 * Exposes the fragment's canvas result image as a suspending callable.
 */
package com.example.feature_edit_project.feature_main.presentation

import androidx.compose.ui.graphics.ImageBitmap

/**
 * Result Image Provider
 */
internal class ResultImageProvider(
    private val fragment: MainFragment
) {
    /**
     * Returns null whenever getResultImageFromCanvas does.
     */
    suspend operator fun invoke(): ImageBitmap? = fragment.getResultImageFromCanvas()
}
