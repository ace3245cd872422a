package com.ixtenia.draw_engine.DrawEngine.ColorPalette

import androidx.compose.ui.graphics.Color

/**
 * Private, so visible only inside this file. Every value is ARGB with alpha FF, so all colors are
 * fully opaque.
 */
private object GlobalColors {
    val Red = Color(0xFFD0021B)
    val Orange = Color(0xFFF5A623)
    val Yellow = Color(0xFFF8E71C)
    val Brown = Color(0xFF8B572A)
    val Green = Color(0xFF7ED321)
    val DarkGreen = Color(0xFF417505)
    val Violet = Color(0xFFBD10E0)
    val DarkViolet = Color(0xFF9013FE)
    val Blue = Color(0xFF4A90E2)
    val LightBlue = Color(0xFF50E3C2)
    val LightGreen = Color(0xFFB8E986)
    val Black = Color(0xFF000000)
    val DarkGray = Color(0xFF4A4A4A)
    val Gray = Color(0xFF9B9B9B)
    val White = Color(0xFFFFFFFF)
}
