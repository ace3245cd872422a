/*
 * Three fixed Compose colors, all fully opaque, shared by the app's screens.
 */
package com.example.shared_utils.compose_utils

import androidx.compose.ui.graphics.Color

object Colors {
    val mainTitleColor = Color(0xFF1C1C1E)
    val aiGray = Color(0xFFF3F0F3)
    val aiGrayDarker = Color(0xFF6E6A70)
}
