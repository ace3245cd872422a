/*
 * Holds reusable composable lambdas for the tutorial: an empty content block, a white full-screen
 * surface that runs inside an AnimatedVisibility scope, and a plain Close icon. Each is created
 * once in the object and then passed wherever a matching composable slot is expected.
 */
package com.example.feature_projects.presentation.tutorial

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object ComposableSingletonsTutorialFragmentKt {

    /**
     * Draws nothing. It is passed as the Surface content, so the white background appears with no
     * children inside it.
     */
    internal val emptyContent: @Composable () -> Unit = {}

    // Full-screen white surface used as an animated background
    internal val whiteBackground: @Composable AnimatedVisibilityScope.() -> Unit = {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = Color.White,
            content = emptyContent
        )
    }

    /**
     * Uses the Icon's default size and tint and has no content description, so a screen reader
     * gets no label for it.
     */
    internal val closeIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = null
        )
    }
}
