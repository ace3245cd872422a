/*
 * Holds the add button content for the color grid: a gray plus icon with a 1dp gray border.
 */
package com.ixtenia.draw_engine.DrawEngine.ColorPalette

import androidx.compose.foundation.border
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * "add" is the icon's content description for accessibility services.
 */
internal val addColorIcon: @Composable (() -> Unit) =
    {
        Icon(Icons.Default.Add, "add", modifier = Modifier.border(1.dp, Color.Gray), tint = Color.Gray)
    }
