/*
 * Provides three fixed visual pieces, a left-chevron icon, a 4 by 56 dp black bar and an
 * active-check image, as extensions on AnimatedVisibilityScope. They can only be called inside an
 * AnimatedVisibility content block, though none of them reads the scope or takes parameters.
 */
package com.example.feature_edit_project.feature_main.presentation.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.example.feature_edit_project.R

@Composable
internal fun AnimatedVisibilityScope.chevronLeftIcon() {
    Icon(
        painter = painterResource(id = R.drawable.ic_chevron_left),
        contentDescription = null
    )
}

/**
 * The content lambda is empty, so the Surface shows only its fill colour at the fixed size.
 */
@Composable
internal fun AnimatedVisibilityScope.indicatorSurface() {
    Surface(
        modifier = Modifier
            .width(4.dp)
            .height(56.dp),
        color = Color.Black
    ) {}
}

@Composable
internal fun AnimatedVisibilityScope.checkIcon() {
    Image(
        painter = painterResource(id = com.example.shared_resources.R.drawable.ic_check_active),
        contentDescription = null,
        modifier = Modifier
    )
}
