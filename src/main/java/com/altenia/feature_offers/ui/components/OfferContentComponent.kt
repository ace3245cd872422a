/*
 * Draws a full-screen offer: a background texture, an optional corner decoration, and then a
 * portrait or landscape layout picked from the current configuration's orientation. One
 * ScrollState is created at the top and passed to whichever layout is shown. A one-time effect
 * waits a second and then scrolls the feed linearly to its end. In portrait the purchase panel
 * sits over the bottom of the feed, and its measured height is fed back as the feed's bottom
 * padding. Both layouts wrap the buy callback so it receives the currently selected product.
 */
package com.altenia.feature_offers.ui.components

import android.content.res.Configuration
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.altenia.feature_offers.ui.theme.OfferTheme
import com.brimetor.bridge.store.domain.StoreProduct
import kotlinx.coroutines.delay

/**
 * Delay in milliseconds before auto-scroll starts; maxValue is read only after this wait, so if
 * the feed has not been measured by then it stays 0 and no scroll happens.
 */
private const val AUTO_SCROLL_START_DELAY = 1000L
/**
 * Linear animation speed in milliseconds per pixel left to scroll; for example, 400 px remaining
 * gives a 6000 ms scroll.
 */
private const val AUTO_SCROLL_MS_PER_PX = 15
/**
 * Share of the row's width taken by the feed column; the right column uses 0.6f, so the row splits
 * 40/60.
 */
private const val LANDSCAPE_FEED_WEIGHT = 0.4f
private val CORNER_DECOR_SIZE = 110.dp

/**
 * Полноэкранный контент оффера с двумя лейаутами (portrait / landscape).
 *
 * Архитектура:
 * - **FeedContentComponent** — скролл с отзывами/фичами (левая часть в landscape, центр в portrait);
 * - **PurchasePanelComponent** — панель покупки внизу;
 * - **OfferHeaderComponent** — заголовок с кнопкой закрытия.
 *
 * @param closingType Режим закрытия; `"text"` включает вид закрытия в заголовке.
 * @param subs Список товаров из стора.
 * @param isTrial Флаг наличия потенциального trial.
 * @param selectedProduct Состояние выбранного продукта.
 * @param onSelect Callback смены выбранного продукта.
 * @param onBuy Callback покупки.
 * @param onClose Callback закрытия.
 * @param onPrivacy Callback открытия privacy policy.
 * @param onTos Callback открытия terms of service.
 */
@Composable
fun OfferContentComponent(
    modifier: Modifier = Modifier,
    closingType: String = "text",
    subs: State<List<StoreProduct>>,
    isTrial: State<Boolean>,
    selectedProduct: MutableState<StoreProduct?>,
    onClose: () -> Unit = {},
    onSelect: (StoreProduct?) -> Unit = {},
    onBuy: (StoreProduct?) -> Unit = {},
    onPrivacy: () -> Unit = {},
    onTos: () -> Unit = {},
) {
    val colors = OfferTheme.colors
    val config = LocalConfiguration.current
    // Only ORIENTATION_LANDSCAPE selects the landscape layout; portrait and undefined orientations
    // both use the portrait layout.
    val isLandscape = config.orientation == Configuration.ORIENTATION_LANDSCAPE

    // Фоновая текстура + опциональный декор в углу.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(colors.background),
        contentAlignment = Alignment.TopCenter,
    ) {
        // matchParentSize makes the texture take the Box's size without changing it, and Crop
        // fills that area, trimming whatever overflows.
        Image(
            painter = painterResource(colors.backgroundRes),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Crop,
        )

        // The decoration is drawn only when the theme provides a resource; a null resource skips
        // it.
        OfferTheme.decor.cornerDecorRes?.let { res ->
            Image(
                painter = painterResource(res),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .size(CORNER_DECOR_SIZE),
            )
        }

        // Created above the when so that both layouts share the same state that the auto-scroll
        // effect drives.
        val scrollState = rememberScrollState()
        // После задержки плавно докручивает ленту до конца; длительность пропорциональна остатку.
        LaunchedEffect(Unit) {
            // Keyed on Unit, so the effect runs once while this composable stays in composition
            // and is not restarted by recomposition.
            delay(AUTO_SCROLL_START_DELAY)
            // Skips the animation when the feed is already at its end, which also keeps the
            // duration from being zero or negative.
            if (scrollState.maxValue > scrollState.value) {
                // Example: maxValue 1200 and value 200 give remaining 1000, which scrolls for
                // 15000 ms.
                val remaining = scrollState.maxValue - scrollState.value
                scrollState.animateScrollTo(
                    scrollState.maxValue,
                    animationSpec = tween(
                        durationMillis = remaining * AUTO_SCROLL_MS_PER_PX,
                        easing = LinearEasing
                    ),
                )
            }
        }

        when {
            isLandscape -> LandscapeLayout(
                scrollState,
                closingType,
                subs,
                isTrial,
                selectedProduct,
                onClose,
                onSelect,
                onBuy,
                onPrivacy,
                onTos,
            )
            else -> PortraitLayout(
                scrollState,
                closingType,
                subs,
                isTrial,
                selectedProduct,
                onClose,
                onSelect,
                onBuy,
                onPrivacy,
                onTos,
            )
        }
    }
}

/**
 * Stacks the header above a Box that takes all remaining height; inside that Box the purchase
 * panel is drawn after the feed, so it overlays the feed's bottom edge.
 */
@Composable
private fun PortraitLayout(
    scrollState: ScrollState,
    closingType: String,
    subs: State<List<StoreProduct>>,
    isTrial: State<Boolean>,
    selectedProduct: MutableState<StoreProduct?>,
    onClose: () -> Unit,
    onSelect: (StoreProduct?) -> Unit,
    onBuy: (StoreProduct?) -> Unit,
    onPrivacy: () -> Unit,
    onTos: () -> Unit,
) {
    val dimens = OfferTheme.dimens
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The "not ready" link appears only when closingType is exactly "text", and tapping it
        // calls onClose.
        OfferHeaderComponent(
            showNotReadyLink = closingType == "text",
            onNotReadyClick = onClose,
            modifier = Modifier
                .widthIn(max = dimens.contentMaxWidth)
                .fillMaxWidth()
                .padding(top = 16.dp),
        )

        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopCenter,
        ) {
            // Holds the panel height in pixels, starting at 0. On the first frame the feed is
            // padded by only 24 dp. Once onSizeChanged records the real height, the recomposition
            // converts it to dp; for example, 600 px at density 2.0 becomes 300 dp + 24 dp = 324
            // dp.
            val panelHeight = remember { mutableIntStateOf(0) }
            val density = LocalDensity.current

            FeedContentComponent(
                scrollState = scrollState,
                bottomPadding = with(density) { panelHeight.intValue.toDp() } + 24.dp,
            )
            // onBuy reads selectedProduct.value at click time, so the purchase always uses the
            // latest selection rather than one captured earlier.
            PurchasePanelComponent(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .onSizeChanged { panelHeight.intValue = it.height },
                selectedProduct = selectedProduct,
                subs = subs,
                isTrial = isTrial,
                onSelect = onSelect,
                onBuy = { onBuy(selectedProduct.value) },
                onPrivacy = onPrivacy,
                onTos = onTos,
            )
        }
    }
}

/**
 * Puts the feed in a left column and the header plus purchase panel in a right column. The panel
 * does not overlap the feed here, so the feed uses a fixed 24 dp bottom padding and no measured
 * height.
 */
@Composable
private fun LandscapeLayout(
    scrollState: ScrollState,
    closingType: String,
    subs: State<List<StoreProduct>>,
    isTrial: State<Boolean>,
    selectedProduct: MutableState<StoreProduct?>,
    onClose: () -> Unit,
    onSelect: (StoreProduct?) -> Unit,
    onBuy: (StoreProduct?) -> Unit,
    onPrivacy: () -> Unit,
    onTos: () -> Unit,
) {
    val dimens = OfferTheme.dimens
    Row(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding(),
    ) {
        // Отзывы — левая колонка
        Box(
            modifier = Modifier
                .weight(LANDSCAPE_FEED_WEIGHT)
                .fillMaxHeight()
                .navigationBarsPadding(),
            contentAlignment = Alignment.TopCenter,
        ) {
            FeedContentComponent(
                scrollState = scrollState,
                bottomPadding = 24.dp,
            )
        }

        // Заголовок + покупка — правая колонка
        Box(
            modifier = Modifier
                .weight(0.6f)
                .fillMaxHeight(),
            contentAlignment = Alignment.TopCenter,
        ) {
            // The header and the panel share one Box: the header aligns to the top with 48 dp of
            // padding and the panel aligns to the bottom.
            OfferHeaderComponent(
                showNotReadyLink = closingType == "text",
                onNotReadyClick = onClose,
                modifier = Modifier
                    .widthIn(max = dimens.contentMaxWidth)
                    .fillMaxWidth()
                    .padding(top = 48.dp),
            )

            // Tablets get 64 dp of vertical padding on both sides; other devices get 20 dp on top
            // and 12 dp at the bottom.
            PurchasePanelComponent(
                selectedProduct = selectedProduct,
                subs = subs,
                isTrial = isTrial,
                onSelect = onSelect,
                onBuy = { onBuy(selectedProduct.value) },
                onPrivacy = onPrivacy,
                onTos = onTos,
                contentVerticalPadding = if (dimens.isTablet) {
                    PaddingValues(vertical = 64.dp)
                } else {
                    PaddingValues(top = 20.dp, bottom = 12.dp)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimens.screenPadding)
                    .align(Alignment.BottomCenter),
            )
        }
    }
}

/**
 * Центрированная колонка с отзывами и фичами. Переиспользуется как portrait-центр и
 * landscape-левая колонка.
 */
@Composable
private fun FeedContentComponent(
    scrollState: ScrollState,
    bottomPadding: Dp,
) {
    // Shared by both layouts; only the bottom padding differs between them.
    val dimens = OfferTheme.dimens
    // verticalScroll comes before the padding modifiers, so the padding is part of the scrollable
    // content. The bottom padding therefore adds to maxValue, and both manual scrolling and
    // auto-scroll can bring the last items above the overlaid panel.
    Column(
        modifier = Modifier
            .verticalScroll(scrollState)
            .widthIn(max = dimens.contentMaxWidth)
            .padding(horizontal = dimens.screenPadding)
            .padding(bottom = bottomPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Content runs top to bottom: feature sections, then the social-proof title, then the
        // reviews carousel, then the badge.
        FeatureSectionsComponent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
        )

        SocialProofTitleComponent(modifier = Modifier.padding(top = dimens.sectionSpacing))
        ReviewsCarouselComponent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
        )

        // The badge is the last item, so it is what the auto-scroll ends on, just above the bottom
        // padding.
        ReviewsBadgeComponent(modifier = Modifier.padding(top = 24.dp))
    }
}
