/*
 * Draws a row of three pulsing circles driven by one infinite transition. Each dot animates a
 * fraction from 0 to 1 and back, starts after its own delay, and maps that fraction linearly
 * between minSize and maxSize.
 */
package com.example.feature_edit_project.feature_ai_generation

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Three dots that grow from minSize to maxSize and back in turn, each a third of a cycle after
 * the one before.
 */
@Composable
fun DotsLoading(
    modifier: Modifier = Modifier,
    maxSize: Dp,
    minSize: Dp,
    color: Color,
    animationDuration: Int,
) {
    val transition = rememberInfiniteTransition(label = "dots")
    // The gap is half a dot: a maxSize of 12.dp gives 6.dp gaps and a fixed row width of 3 × 12 +
    // 2 × 6 = 48.dp.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(maxSize / 2),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Delays are index × animationDuration / 3 with integer division, so a 1000 ms duration
        // gives 0, 333 and 666 ms.
        repeat(3) { index ->
            val fraction = transition.animateFloat(
                initialValue = 0f,
                targetValue = 1f,
                animationSpec = infiniteRepeatable(
                    animation = tween(animationDuration, delayMillis = index * animationDuration / 3),
                    repeatMode = RepeatMode.Reverse
                ),
                label = "dot$index"
            )
            // The outer box stays at maxSize so growing dots never shift their neighbours, and the
            // inner circle is centred in it. For example, minSize 4.dp, maxSize 12.dp and fraction
            // 0.5 give an 8.dp circle.
            Box(modifier = Modifier.size(maxSize), contentAlignment = Alignment.Center) {
                Box(modifier = Modifier.size(minSize + (maxSize - minSize) * fraction.value).background(color, CircleShape))
            }
        }
    }
}
