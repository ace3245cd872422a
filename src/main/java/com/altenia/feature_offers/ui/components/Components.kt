/*
 * Defines a shared close icon, drawn at a fixed 20 dp size and tinted with the offer theme's
 * secondary text color.
 */
package com.altenia.feature_offers.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.altenia.feature_offers.ui.theme.OfferTheme

/**
 * Held as a composable lambda, so it can be passed as a slot or invoked directly; being private,
 * only code in this file can reach it.
 */
private val CloseIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Close,
        contentDescription = "close",
        modifier = Modifier.size(20.dp),
        tint = OfferTheme.colors.textSecondary
    )
}
