/*
 * Holds one reusable composable lambda that draws a 28 dp grey Close icon with no content
 * description. Because it sits in an object, the lambda is created once and can be handed to any
 * slot that takes composable content with no parameters.
 */
package com.example.feature_projects.presentation.popup

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object ComposableSingletonsPopupFragmentKt {

    // Grey close icon shown on the popup
    internal val closeIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = null,
            modifier = Modifier.size(28.dp),
            tint = Color(0xFF8E8E93)
        )
    }
}
