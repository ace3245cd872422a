/*
 * Stacks three layers in a full-screen Box, drawn in order: a white background that fades in once
 * on first composition, the centred hint text, and a close button at the top end. The button is
 * drawn last, so it sits above the others. isTablet changes only the padding and the text size.
 */
package com.example.feature_projects.presentation.tutorial

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.shared_resources.R
import com.example.shared_utils.compose_utils.Fonts

/**
 * The projects tutorial: a white page that fades in with the hint, and a close button.
 */
@Composable
fun TutorialScreen(
    isTablet: Boolean,
    onClose: () -> Unit
) {
    // Starting hidden with the target set to visible makes AnimatedVisibility run fadeIn on first
    // composition, and remember keeps recomposition from replaying it.
    val visibleState = remember { MutableTransitionState(false).apply { targetState = true } }
    Box(modifier = Modifier.fillMaxSize()) {
        AnimatedVisibility(
            visibleState = visibleState,
            enter = fadeIn(),
            content = ComposableSingletonsTutorialFragmentKt.whiteBackground
        )
        // Tablets get 96 dp side padding and 24 sp text; phones get 32 dp and 18 sp.
        Text(
            text = stringResource(R.string.tooltips_title_edit_progect),
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = if (isTablet) 96.dp else 32.dp),
            fontSize = if (isTablet) 24.sp else 18.sp,
            fontFamily = FontFamily(Fonts.sfProDisplayRegular),
            textAlign = TextAlign.Center
        )
        // onClose is passed straight through, so dismissing is up to the caller.
        IconButton(
            onClick = onClose,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(16.dp),
            content = ComposableSingletonsTutorialFragmentKt.closeIcon
        )
    }
}
