/*
 * Provides two independent composables for the offer screens: a close button drawn as a black
 * close icon inside padding, and an image slot that shows a drawable when given a resource id, and
 * otherwise a rounded box in the theme's placeholder colour with an optional small label.
 */
package com.altenia.feature_offers.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.altenia.feature_offers.ui.theme.OfferTheme

/**
 * The default onClick does nothing, so a button created without a handler still renders but
 * ignores taps.
 */
@Composable
fun CloseButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    IconButton(
        onClick = onClick,
        modifier = modifier.padding(10.dp)
    ) {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "Close",
            tint = Color.Black
        )
    }
}

@Composable
fun PlaceholderImage(
    modifier: Modifier = Modifier,
    imageRes: Int? = null,
    contentScale: ContentScale = ContentScale.Crop,
    label: String = ""
) {
    // A null imageRes selects the placeholder box; the real image passes no content description,
    // so accessibility services skip it.
    if (imageRes != null) {
        Image(
            painter = painterResource(id = imageRes),
            contentDescription = null,
            modifier = modifier,
            contentScale = contentScale
        )
    } else {
        Box(
            modifier = modifier
                .background(OfferTheme.colors.imagePlaceholder, RoundedCornerShape(4.dp)),
            contentAlignment = Alignment.Center
        ) {
            // An empty label, the default, leaves the box with only its background colour.
            if (label.isNotEmpty()) {
                Text(
                    text = label,
                    color = OfferTheme.colors.textSecondary,
                    fontSize = 11.sp
                )
            }
        }
    }
}
