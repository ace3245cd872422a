/*
 * Renders a row of subscription cards from a fixed spec list, matching each spec to a store
 * product by productId and reporting taps through onSelect. Selection is decided by comparing the
 * selected product's id with the spec id, not by object identity. The private card composable
 * shrinks the height and text of unselected cards, and it shows the badge ribbon and trial line
 * only on the selected card. Both state parameters are read during composition, so changing either
 * one redraws the row.
 */
package com.altenia.feature_offers.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.altenia.feature_offers.R
import com.altenia.feature_offers.ui.theme.OfferTheme
import com.example.shared_utils.compose_utils.Fonts
import com.brimetor.bridge.store.domain.StoreProduct
import java.util.Locale

/**
 * Factor for unselected cards. For example, a 15sp title becomes 12sp and the card height becomes
 * 80% of the themed height.
 */
private const val UNSELECTED_SCALE = 0.8f

/**
 * The list order sets the left-to-right order of the cards, and each card gets an equal share of
 * the width. Only the one-month spec has a badge.
 */
private val cardSpecs = listOf(
    SubCardSpec("1msub", R.string.best_choice, R.string.one_month, R.string.offer_discount_badge),
    SubCardSpec("3monthsub", R.string.master, R.string.three_months, null),
)

@Composable
fun SubCardsComponent(
    modifier: Modifier = Modifier,
    subs: State<List<StoreProduct>>,
    selectedProduct: State<StoreProduct?>,
    onSelect: (StoreProduct?) -> Unit = {},
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        cardSpecs.forEach { spec ->
            val product = subs.value.find { it.productId == spec.productId }
            // When nothing is selected, null never equals the spec id, so no card is highlighted.
            val isSelected = selectedProduct.value?.productId == spec.productId
            SubCardComponent(
                modifier = Modifier.weight(1f),
                title = stringResource(spec.titleRes),
                period = stringResource(spec.periodRes),
                price = product?.price ?: "...",
                badgeText = spec.badgeRes?.let { stringResource(it) },
                trialText = if (spec.productId == "3monthsub" && product?.isTrial == true) {
                    stringResource(R.string.three_days_free).lowercase()
                } else {
                    null
                },
                isSelected = isSelected,
                // Product may still be null while the store list is loading
                onClick = { onSelect(product) },
            )
        }
    }
}

@Composable
private fun SubCardComponent(
    modifier: Modifier = Modifier,
    title: String,
    period: String,
    price: String,
    badgeText: String? = null,
    trialText: String? = null,
    isSelected: Boolean = false,
    onClick: () -> Unit = {},
) {
    val colors = OfferTheme.colors
    val dimens = OfferTheme.dimens
    // Selected cards use full size. The same factor scales both the card height and the font sizes
    // below.
    val scale = if (isSelected) 1f else UNSELECTED_SCALE
    val contentColor = if (isSelected) colors.cardContentSelected else colors.cardContentUnselected
    val borderColor = if (isSelected) colors.cardBorderSelected else colors.cardBorderUnselected
    // The border is a vertical gradient that runs from transparent at the top to the full border
    // color at the bottom. It is 1.5dp wide when selected and 1dp otherwise.
    Card(
        onClick = onClick,
        modifier = modifier.height(dimens.subCardHeight * scale),
        shape = RectangleShape,
        colors = CardDefaults.cardColors(
            containerColor = colors.cardBackground,
      ),
        border = BorderStroke(
            width = if (isSelected) 1.5.dp else 1.dp,
            brush = Brush.verticalGradient(
                listOf(
                    borderColor.copy(alpha = 0f),
                    borderColor,
                ),
            ),
        ),
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            // The ribbon needs both a badge and selection. Without it, the content column below
            // takes the card's whole height.
            if (badgeText != null && isSelected) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(colors.ribbonBackground)
                        .padding(vertical = 4.dp),
                    contentAlignment = Alignment.Center,
            ) {
                Text(
                        text = badgeText.uppercase(),
                        color = colors.onRibbon,
                        fontSize = 11.sp,
                        fontFamily = FontFamily(Fonts.sfProDisplayMedium),
                    )
            }
        }
            // The weight fills whatever height the ribbon leaves, and the centered arrangement
            // keeps the text vertically centered in that space.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(horizontal = 8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center,
            ) {
                // The title, price and period sizes are multiplied by scale: 15, 12 and 13sp when
                // selected, and 12, 9.6 and 10.4sp when not.
                Text(
                    text = title.uppercase(),
                    color = contentColor,
                    fontSize = (15 * scale).sp,
                    fontFamily = FontFamily(Fonts.sfProDisplayBold),
                    textAlign = TextAlign.Center,
            )
                Text(
                    modifier = Modifier.padding(top = 4.dp),
                    text = price,
                    color = contentColor,
                    fontSize = (12 * scale).sp,
                    fontFamily = FontFamily(Fonts.sfProDisplayMedium),
                    textAlign = TextAlign.Center,
                )
                Text(
                    modifier = Modifier.padding(top = 4.dp),
                    text = period,
                    color = contentColor,
                    fontSize = (13 * scale).sp,
                    fontFamily = FontFamily(Fonts.sfProDisplayMedium),
                    textAlign = TextAlign.Center,
                )
                // The trial line keeps a fixed 11sp and its own trial color. It appears only when
                // selected, like the ribbon.
                if (trialText != null && isSelected) {
                    Text(
                        modifier = Modifier.padding(top = 4.dp),
                        text = trialText,
                        color = colors.cardTrialContent,
                        fontSize = 11.sp,
                        fontFamily = FontFamily(Fonts.sfProDisplayMedium),
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}
