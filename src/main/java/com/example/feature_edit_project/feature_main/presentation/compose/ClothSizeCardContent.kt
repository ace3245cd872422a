/*
 * Draws the body of one clothing-size card: the size icon loaded asynchronously from
 * clothSize.icon, with a check mark animated in and out over it as the size becomes checked or
 * unchecked.
 */
package com.example.feature_edit_project.feature_main.presentation.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.example.feature_edit_project.feature_main.domain.ClotheSizeUi

internal class ClothSizeCardContent(
    private val clothSize: ClotheSizeUi,
) {
    @Composable
    operator fun invoke(
        columnScope: ColumnScope,
    ) {
        // Center alignment places the check mark over the middle of the icon, since Box draws
        // later children above earlier ones.
        Box(
            contentAlignment = Alignment.Center
        ) {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(clothSize.icon)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier.size(56.dp)
            )
            // Uses the enclosing card's column scope, not the box scope
            columnScope.AnimatedVisibility(
                visible = clothSize.isChecked
            ) {
                Icon(imageVector = Icons.Default.Check, contentDescription = null)
            }
        }
    }
}
