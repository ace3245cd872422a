package com.renbetra.feature_choice_model.presentation.components

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.renbetra.shared_utils.compose_utils.Colors

/**
 * Button with no content, filled with the title colour; every click is passed straight to onClick.
 */
@Composable
fun SelectedModelButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    Button(
        onClick = onClick,
        colors = ButtonDefaults.buttonColors(containerColor = Colors.mainTitleColor),
        modifier = modifier,
    ) {}
}
