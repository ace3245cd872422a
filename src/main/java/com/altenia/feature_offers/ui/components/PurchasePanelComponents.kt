/*
 * Builds the bottom purchase panel of an offer screen in Jetpack Compose: subscription cards, a
 * trial message, a gradient call-to-action button with a repeating light sweep, a renewal notice
 * with a toggle, and a collapsible terms block. PurchasePanelComponent owns termsIsShown and hands
 * it to RenewalNoticeComponent, which flips it, and to TermsComponent, which reads it to fade the
 * terms in or out. Product data arrives as State holders, so each child reads .value in its own
 * composition and recomposes when the caller updates them. User actions go upward only through the
 * onSelect, onBuy, onPrivacy and onTos callbacks.
 */
package com.altenia.feature_offers.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.altenia.feature_offers.R
import com.altenia.feature_offers.ui.theme.OfferTheme
import com.example.shared_resources.R as SharedR
import com.example.shared_utils.compose_utils.Fonts
import com.brimetor.bridge.R as BridgeR
import com.brimetor.bridge.store.domain.StoreProduct

import kotlinx.coroutines.delay

/**
 * Overall bottom panel contains sub cards, confirmBtn, confirmText, terms
 * */
@Composable
fun PurchasePanelComponent(
    modifier: Modifier = Modifier,
    contentVerticalPadding: PaddingValues = PaddingValues(top = 20.dp, bottom = 12.dp),
    subs: State<List<StoreProduct>>,
    isTrial: State<Boolean>,
    selectedProduct: State<StoreProduct?>,
    onSelect: (StoreProduct?) -> Unit = {},
    onBuy: () -> Unit = {},
    onPrivacy: () -> Unit = {},
    onTos: () -> Unit = {}
) {
    val colors = OfferTheme.colors
    val dimens = OfferTheme.dimens
    // Kept here rather than in either child so the toggle and the terms visibility share one
    // value. It is not saved across configuration changes and starts hidden each time the panel
    // enters composition.
    val termsIsShown = remember { mutableStateOf(false) }

    // Only the top corners are rounded, so the panel sits flush against the bottom edge of the
    // screen.
    val shape = RoundedCornerShape(
        topStart = dimens.panelCornerRadius,
        topEnd = dimens.panelCornerRadius
    )

    // The shadow uses the same shape so it follows the rounded top. animateContentSize lets the
    // surface grow and shrink smoothly when the terms or trial message appear or disappear,
    // instead of jumping.
    Surface(
        modifier = modifier
            .shadow(elevation = 12.dp, shape = shape)
            .animateContentSize(),
        shape = shape,
        color = colors.panelBackground
    ) {
        // Content column with constrained width
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopCenter,
        ) {
            // The width cap plus the outer Box's TopCenter alignment keeps the content a centered
            // column on wide screens while the surface colour still spans the full width.
            // navigationBarsPadding keeps the bottom links clear of the system navigation bar.
            Column(
                modifier = Modifier
                    .widthIn(max = dimens.panelContentMaxWidth)
                    .padding(horizontal = dimens.screenPadding)
                    .padding(contentVerticalPadding)
                    .navigationBarsPadding(),
                horizontalAlignment = Alignment.CenterHorizontally,

                ) {
                SubCardsComponent(
                    modifier = Modifier.fillMaxWidth(),
                    subs = subs,
                    selectedProduct = selectedProduct,
                    onSelect = onSelect,
                )

                // Appears only for the trial variant of the three-month product; see
                // TrialMessageComponent.
                TrialMessageComponent(
                    modifier = Modifier.padding(top = 10.dp),
                    selectedProduct = selectedProduct,
                )

                // The button takes a fraction of the column width; for example a fraction of 0.8
                // in a 360dp column gives a 288dp button.
                ConfirmButtonComponent(
                    modifier = Modifier
                        .fillMaxWidth(dimens.ctaWidthFraction)
                        .padding(top = 16.dp),
                    onClick = onBuy,
                    text = stringResource(R.string.offer_create_now),
                )

                // Gets the MutableState itself, not its value, so it can write the toggle back.
                RenewalNoticeComponent(
                    modifier = Modifier.padding(top = 32.dp),
                    termsIsShown = termsIsShown,
                )

                // Gets the same state typed as read-only State, so only RenewalNoticeComponent
                // changes it.
                TermsComponent(
                    modifier = Modifier
                        .padding(top = 6.dp)
                        .fillMaxWidth(),
                    subs = subs,
                    selectedProduct = selectedProduct,
                    onPrivacy = onPrivacy,
                    onTos = onTos,
                    isShown = termsIsShown,
                )
            }
        }
    }
}

/**
 * @param modifier — set explicit size for component
 * */
@Composable
fun ConfirmButtonComponent(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    text: String = ""
) {
    val colors = OfferTheme.colors
    val dimens = OfferTheme.dimens
    // A 50 percent corner radius turns the box into a pill whatever its height.
    val shape = RoundedCornerShape(50)

    // The gradient is painted on this clipped Box because the Button below is given a transparent
    // container; the clip also confines the flare overlay to the pill shape.
    Box(
        modifier = modifier
            .height(dimens.ctaHeight)
            .clip(shape)
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        colors.ctaGradientStart,
                        colors.ctaGradientEnd,
                    ),
                )
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Button(
            onClick = onClick,
            modifier = Modifier
                .fillMaxSize(),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Transparent,
                contentColor = colors.onCta
            ),
        ) {
            // The label is centered across the full width while the chevron is pinned to the end.
            // The text therefore stays visually centered instead of shifting to make room for the
            // icon.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = text.uppercase(),
                    fontSize = 17.sp,
                    fontFamily = FontFamily(Font(SharedR.font.cormorant_garamond_bold)),
                    letterSpacing = 1.sp,
                    textAlign = TextAlign.Center
                )
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_chevron),
                    contentDescription = null,
                    tint = colors.onCta,
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                )
            }
        }

        // Declared after the Button so it draws on top of it. matchParentSize sizes it to the box
        // without changing the box's own measured size.
        FlareOverlayComponent(
            modifier = Modifier.matchParentSize()
        )
    }

}

/**
 * One cycle is a 1400 ms sweep plus a 2100 ms pause, so a flare passes every 3.5 seconds.
 */
private const val FLARE_SWEEP_DURATION = 1400
private const val FLARE_SWEEP_PAUSE = 2100L

@Composable
private fun FlareOverlayComponent(
    modifier: Modifier = Modifier,
) {
    // Measure button width at runtime for accurate pixel translation
    var btnWidthPx by remember { mutableIntStateOf(0) }
    val progress = remember { Animatable(0f) }

    // Keyed on Unit, the loop starts once when the overlay enters composition. Leaving composition
    // cancels the coroutine, which ends animateTo or delay without extra cleanup.
    LaunchedEffect(Unit) {
        progress.snapTo(0f)
        while (true) {
            progress.animateTo(                 // sweep left → right
                targetValue = 1f,
                animationSpec = tween(
                    durationMillis = FLARE_SWEEP_DURATION,
                    easing = LinearEasing,
                ),
            )
            delay(FLARE_SWEEP_PAUSE)            // pause between sweeps
            // At progress 0 the image sits fully left of the button and is hidden by the parent's
            // clip, so the jump back is not visible.
            progress.snapTo(0f)               // snap back instantly
        }
    }

    Box(
        modifier = modifier.onSizeChanged { btnWidthPx = it.width },
        contentAlignment = Alignment.TopStart,
    ) {
        // Used only as the off-screen margin for the travel; the image's drawn width comes from
        // FillHeight scaling, not from this value.
        val flareWidth = btnWidthPx / 2                         // half the button width
        Image(
            painter = painterResource(SharedR.drawable.flare_animation),
            contentDescription = null,
            modifier = Modifier
                .offset {
                    // Example for a 300 px button: flareWidth is 150 and fullTravel is 450.
                    // Progress 0 gives x = -150, progress 0.5 gives x = 75, and progress 1 gives x
                    // = 300, just past the right edge.
                    val fullTravel = btnWidthPx + flareWidth    // total travel distance
                    // Start: shifted left by flareWidth, end: past the right edge
                    val x = (fullTravel * progress.value - flareWidth).toInt()
                    IntOffset(x, y = 0)
                }
                .fillMaxHeight(),
            contentScale = ContentScale.FillHeight,
        )
    }
}

@Composable
fun RenewalNoticeComponent(modifier: Modifier = Modifier, termsIsShown: MutableState<Boolean>) {
    val colors = OfferTheme.colors
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.sub_renews_automatically),
            color = colors.textPrimary,
            fontSize = 12.sp,
            fontFamily = FontFamily(Fonts.sfProDisplayRegular),
            textAlign = TextAlign.Center,
        )

        // Flips the shared state that TermsComponent reads.
        TextButton(
            onClick = { termsIsShown.value = !termsIsShown.value },
            colors = ButtonDefaults.textButtonColors(
                contentColor = colors.textPrimary
            )
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.offer_more_info),
                    fontSize = 12.sp,
                    fontFamily = FontFamily(Fonts.sfProDisplayRegular),
                    textAlign = TextAlign.Center,
                )
                // Rotated 180 degrees while the terms are shown, so the arrow points up when the
                // section can be collapsed.
                Icon(
                    imageVector = Icons.Default.ArrowDropDown,
                    contentDescription = "terms",
                    modifier = Modifier
                        .rotate(if (termsIsShown.value) 180f else 0f)
                )
            }
        }

    }
}

@Composable
fun TermsComponent(
    modifier: Modifier = Modifier,
    subs: State<List<StoreProduct>>,
    selectedProduct: State<StoreProduct?>,
    isShown: State<Boolean>,
    onPrivacy: () -> Unit = {},
    onTos: () -> Unit = {},
) {
    val colors = OfferTheme.colors

    // Read once so every branch below works from the same selection.
    val product = selectedProduct.value
    // A three-month trial selection gives the trial terms with its price, and a plain three-month
    // selection gives the 3m terms. Any other selection, including none, falls back to the
    // one-month product from subs. The smart cast on product works because a matching productId
    // implies product is non-null.
    val priceDisclosureStringRes: String = when {
        product?.productId == "3monthsub" && product.isTrial ->
            stringResource(
                R.string.offer_terms_3m_trial,
                product.price,
            )
        product?.productId == "3monthsub" ->
            stringResource(
                R.string.offer_terms_3m,
                product.price
            )
        else -> {
            // Looked up by id in the full list rather than taken from the selection. While subs is
            // still empty or lacks "1msub", the text shows "..." in place of a price.
            val product1 = subs.value.find { sub -> sub.productId == "1msub" }
            stringResource(
                R.string.offer_terms_1m,
                product1?.price ?: "..."
            )
        }
    }


    AnimatedVisibility(
        visible = isShown.value,
        modifier = modifier,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = 380.dp)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Align Start overrides the column's centering for this paragraph only; the two links
            // below stay centered.
            Text(
                modifier = Modifier.align(alignment = Alignment.Start),
                text = priceDisclosureStringRes,
                color = colors.textSecondary,
                fontSize = 13.sp,
                fontFamily = FontFamily(Fonts.sfProDisplayRegular),
                textAlign = TextAlign.Start,
            )

            // clickable comes before padding, so the 6dp padding is part of the touch target.
            Text(
                modifier = Modifier
                    .clickable(onClick = onTos)
                    .padding(vertical = 6.dp),
                text = stringResource(BridgeR.string.shared_offer_terms_of_use),
                color = colors.textPrimary,
                fontSize = 13.sp,
                fontFamily = FontFamily(Fonts.sfProDisplayRegular),
                textDecoration = TextDecoration.Underline,
            )

            Text(
                modifier = Modifier
                    .clickable(onClick = onPrivacy)
                    .padding(bottom = 6.dp),
                text = stringResource(BridgeR.string.shared_offer_privacy_policy),
                color = colors.textPrimary,
                fontSize = 13.sp,
                fontFamily = FontFamily(Fonts.sfProDisplayRegular),
                textDecoration = TextDecoration.Underline,
            )
        }
    }

}

@Composable
fun TrialMessageComponent(
    modifier: Modifier = Modifier,
    selectedProduct: State<StoreProduct?>,
) {
    // A message is built only for the three-month product. The non-null assertion relies on the
    // productId check just above reading the same selection.
    val trialMessage = if (selectedProduct.value?.productId == "3monthsub") {
        stringResource(
            R.string.three_days_then_x_per_three_month,
            selectedProduct.value!!.price
        )
    } else null

    // Both conditions are needed: a three-month product that is not a trial has a message but
    // stays hidden.
    AnimatedVisibility(
        visible = trialMessage != null && selectedProduct.value != null && selectedProduct.value!!.isTrial,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // The modifier, with its top padding, sits on the Text inside AnimatedVisibility, so that
        // spacing disappears with the message. If the selection changes away from the three-month
        // product, the text turns empty at once while the fade-out still runs.
        Text(
            modifier = modifier,
            text = trialMessage ?: "",
            color = OfferTheme.colors.textSecondary,
            fontSize = 12.sp,
            fontFamily = FontFamily(Fonts.sfProDisplayRegular),
            textAlign = TextAlign.Center
        )
    }
}
