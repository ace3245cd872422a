/*
 * Draws the themed offer header: an uppercase title with an optional accented suffix, a subtitle
 * flanked by two ornaments, an optional text link and an optional corner image. Every color, text
 * size, string id and drawable id is read from OfferTheme's colors, dimens and decor, so the
 * layout changes with the theme. OfferHeaderComponent calls HeaderOrnament twice, the second time
 * mirrored, so the icon of each ornament faces the subtitle and its line runs outward.
 */
package com.altenia.feature_offers.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.altenia.feature_offers.R
import com.altenia.feature_offers.ui.theme.OfferTheme
import com.example.shared_utils.compose_utils.Fonts

@Composable
fun OfferHeaderComponent(
    modifier: Modifier = Modifier,
    showNotReadyLink: Boolean = false,
    onNotReadyClick: () -> Unit = {},
) {
    val colors = OfferTheme.colors
    val currentDimens = OfferTheme.dimens
    val decor = OfferTheme.decor

    Box(modifier = modifier) {
        Column(
            modifier = Modifier.align(Alignment.TopCenter),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Sizing this column to its max intrinsic width, instead of the full width, lets the
            // fillMaxWidth row below span only as wide as this content, so the ornament lines
            // stretch to match the title.
            Column(
                modifier = Modifier.width(IntrinsicSize.Max),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Copied into a local so the null check below can smart-cast it to a non-null
                // resource id.
                val titleAccentRes = decor.titleAccentRes
                val titleText = buildAnnotatedString {
                    append(accentedStringResource(decor.titleRes, decor.titleAccentColor, uppercase = true))
                    // With no accent resource the title is only the base string; otherwise a space
                    // and the uppercased accent string, drawn in the accent color, follow it.
                    if (titleAccentRes != null) {
                        append(" ")
                        withStyle(SpanStyle(color = decor.titleAccentColor)) {
                            append(stringResource(titleAccentRes).uppercase())
                        }
                    }
                }

                Text(
                    text = titleText,
                    color = colors.textPrimary,
                    fontSize = currentDimens.brandTitleSize,
                    fontWeight = FontWeight(600),
                    fontFamily = FontFamily(Fonts.cormorantGaramondBold),
                    letterSpacing = 1.sp,
                    textAlign = TextAlign.Center,
                )

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 2.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Both ornaments take weight 1f, so the width left after the subtitle and its
                    // 10dp side padding is split equally and the subtitle stays centered.
                    HeaderOrnament(Modifier.weight(1f))
                    Text(
                        text = accentedStringResource(decor.subtitleRes, decor.titleAccentColor),
                        modifier = Modifier.padding(horizontal = 10.dp),
                        color = colors.textPrimary,
                        fontSize = currentDimens.brandSubtitleSize,
                        fontWeight = FontWeight(400),
                        fontFamily = FontFamily(Fonts.cormorantGaramondRegular),
                    )
                    HeaderOrnament(Modifier.weight(1f), mirrored = true)
                }
            }

            // The link is shown only on request, and its click callback defaults to doing nothing.
            if (showNotReadyLink) {
                TextButton(onClick = onNotReadyClick) {
                    Text(
                        text = stringResource(R.string.not_ready_to_sub),
                        color = colors.textSecondary,
                        fontSize = 12.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = FontFamily(Fonts.sfProDisplayRegular),
                    )
                }
            }
        }

        // Held in a local for the null smart cast; when set, the image is drawn after the column
        // so it sits on top of it, pinned to the bottom-end corner.
        val headerDecorRes = decor.headerDecorRes
        if (headerDecorRes != null) {
            Image(
                painter = painterResource(headerDecorRes),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 16.dp)
                    .size(HEADER_DECOR_SIZE),
            )
        }
    }
}

@Composable
private fun HeaderOrnament(
    modifier: Modifier = Modifier,
    mirrored: Boolean = false,
) {
    val color = OfferTheme.colors.headerOrnament
    val iconRes = OfferTheme.decor.ornamentIconRes

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The line takes weight 1f in the row scope, so it fills whatever width is left after the
        // icon and the 6dp gap.
        val line = @Composable {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(1.dp)
                    .background(color),
            )
        }
        // Uses the theme's ornament drawable when there is one; otherwise it draws a 7dp square
        // turned 45 degrees, a diamond in the ornament color.
        val icon = @Composable {
            if (iconRes != null) {
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(ORNAMENT_ICON_SIZE),
                )
            } else {
                Box(
                    modifier = Modifier
                        .size(7.dp)
                        .rotate(45f)
                        .background(color),
                )
            }
        }

        // Mirrored puts the icon first, so on the right-hand side the icon sits next to the
        // subtitle, as it does on the left, where the line comes first.
        if (mirrored) {
            icon()
            line()
        } else {
            line()
            icon()
        }
    }
}

/**
 * Icon size for the ornament drawable; the fallback diamond uses its own 7dp size.
 */
private val ORNAMENT_ICON_SIZE = 22.dp
/**
 * Side length of the optional bottom-end header image, which also has 16dp end padding.
 */
private val HEADER_DECOR_SIZE = 56.dp
