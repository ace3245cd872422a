/*
 * Builds the social-proof block of an offer screen: an uppercase title, a badge of rating stars
 * between two leaf images, and a swipeable review carousel with page dots. The carousel stacks
 * invisible copies of every review card in one Box, so the Box takes the height of the tallest
 * card. The pager is then laid over exactly that size, so swiping between short and long reviews
 * never changes the block height. The pager's currentPage drives which dot is highlighted. Colors,
 * sizes and fonts come from OfferTheme and Fonts.
 */
package com.altenia.feature_offers.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.altenia.feature_offers.R
import com.altenia.feature_offers.ui.theme.OfferTheme
import com.example.shared_utils.compose_utils.Fonts

/**
 * Used both as the widening in horizontalBleed and as each card's horizontal padding. The two must
 * match, or cards drift out of line with the content around the carousel.
 */
private val SHADOW_BLEED = 12.dp

@Composable
fun SocialProofTitleComponent(modifier: Modifier = Modifier) {
    // Kotlin's argument-less uppercase() is locale-invariant, so the title's casing does not
    // follow the device locale.
    Text(
        text = stringResource(R.string.offer_social_proof_title).uppercase(),
        modifier = modifier,
        color = OfferTheme.colors.textPrimary,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily(Fonts.sfProDisplayBold),
        textAlign = TextAlign.Center,
    )
}

/**
 * Карусель отзывов с высотой по самой высокой карточке.
 *
 * Все карточки измеряются и рисуются прозрачными, задавая размер блока;
 * пейджер растягивается на этот размер и показывает текущую карточку.
 */
@Composable
fun ReviewsCarouselComponent(
    modifier: Modifier = Modifier,
    reviews: List<OfferReview> = defaultOfferReviews(),
) {
    // The page count is read through a lambda, so it follows the current list size. An empty list
    // gives zero pages and zero dots.
    val pagerState = rememberPagerState(pageCount = { reviews.size })
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // Order matters: fillMaxWidth fixes the width to the parent's, then horizontalBleed lets
        // children measure wider. For example, with a 360dp parent the content is 384dp wide and
        // is placed at x = -12dp.
        Box(modifier = Modifier.fillMaxWidth().horizontalBleed(SHADOW_BLEED)) {
            // Невидимые копии всех карточек: задают высоту по крупнейшей
            reviews.forEach { review ->
                ReviewCardComponent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = SHADOW_BLEED)
                        .padding(top = 4.dp, bottom = 12.dp)
                        .alpha(0f),
                    review = review,
                )
            }
            // matchParentSize sizes the pager to the Box after the hidden copies are measured, so
            // the pager never adds height of its own. Each page uses fillMaxSize and the same
            // paddings as the copies, so the visible card fills the tallest card's slot.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.matchParentSize(),
            ) { page ->
                ReviewCardComponent(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = SHADOW_BLEED)
                        .padding(top = 4.dp, bottom = 12.dp),
                    review = reviews[page],
                )
            }
        }
        // The dot count equals the number of reviews; the highlighted index follows the page the
        // pager currently reports.
        DotsIndicatorComponent(count = reviews.size, current = pagerState.currentPage)
    }
}

/** Расширяет содержимое на [bleed] с каждой боковой стороны, не меняя ширину для родителя. */
private fun Modifier.horizontalBleed(bleed: Dp): Modifier = layout { measurable, constraints ->
    val expandedConstraints = constraints.copy(maxWidth = constraints.maxWidth + (bleed * 2).roundToPx())
    val placeable = measurable.measure(expandedConstraints)
    // The layout reports the original maxWidth to the parent, so the extra 2 * bleed overflows
    // without pushing siblings.
    layout(constraints.maxWidth, placeable.height) {
        // The x offset is negative whenever the child is wider, which centres the overflow: (360 -
        // 384) / 2 = -12dp, i.e. one bleed on each side.
        placeable.place(x = (constraints.maxWidth - placeable.width) / 2, y = 0)
    }
}

@Composable
private fun ReviewCardComponent(
    modifier: Modifier = Modifier,
    review: OfferReview,
) {
    val colors = OfferTheme.colors
    val dimensions = OfferTheme.dimens
    // defaultMinSize comes after the caller's modifier, so any card shorter than
    // reviewCardMinHeight grows to it. The carousel is therefore never shorter than that minimum.
    Card(
        modifier = modifier.defaultMinSize(minHeight = dimensions.reviewCardMinHeight),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = colors.reviewCardBackground),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the author only the width left after the stars are measured. A
                // long name wraps instead of pushing the stars out of the row.
                Text(
                    text = review.author,
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 8.dp),
                    color = colors.reviewCardContent,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Fonts.sfProDisplayBold),
                )
                // Every card shows the same stars image; nothing about the rating is taken from
                // the review.
                RatingStarsComponent()
            }
            Text(
                text = review.text,
                modifier = Modifier.padding(top = 12.dp),
                color = colors.reviewCardContent,
                fontSize = 14.sp,
                fontFamily = FontFamily(Fonts.sfProDisplayRegular),
            )
        }
    }
}

/** Изображение звёзд рейтинга заданной высоты. */
@Composable
fun RatingStarsComponent(
    modifier: Modifier = Modifier,
    height: Dp = 16.dp,
) {
    // FillHeight scales the image to the given height and keeps its aspect ratio, so the width
    // follows the height. The null contentDescription leaves the image without an accessibility
    // label.
    Image(
        painter = painterResource(com.example.shared_resources.R.drawable.stars_review),
        contentDescription = null,
        modifier = modifier.height(height),
        contentScale = ContentScale.FillHeight,
    )
}

/**
 * Плашка «лучшие отзывы» с декоративными листиками по краям.
 */
@Composable
fun ReviewsBadgeComponent(modifier: Modifier = Modifier) {
    val colors = OfferTheme.colors
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // The leaf drawables are read from the theme's colors, so the badge decoration can differ
        // per theme.
        Image(
            painter = painterResource(colors.badgeLeafLeftRes),
            contentDescription = null,
            modifier = Modifier.size(width = 20.dp, height = 33.dp),
        )
        Column(
            modifier = Modifier.padding(horizontal = 10.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The stars are drawn larger here than the 16dp default used in the cards.
            RatingStarsComponent(height = 18.dp)
            Text(
                text = stringResource(R.string.offer_reviews_badge).uppercase(),
                modifier = Modifier.padding(top = 4.dp),
                color = colors.textPrimary,
                fontSize = 12.sp,
                fontFamily = FontFamily(Fonts.sfProDisplayHeavy),
            )
        }
        Image(
            painter = painterResource(colors.badgeLeafRightRes),
            contentDescription = null,
            modifier = Modifier.size(width = 20.dp, height = 33.dp),
        )
    }
}

/** Пять отзывов по умолчанию для карусели. */
@Composable
fun defaultOfferReviews(): List<OfferReview> = listOf(
    OfferReview(
        stringResource(R.string.offer_review_1_author),
        stringResource(R.string.offer_review_1_text),
    ),
    OfferReview(
        stringResource(R.string.offer_review_2_author),
        stringResource(R.string.offer_review_2_text),
    ),
    OfferReview(
        stringResource(R.string.offer_review_3_author),
        stringResource(R.string.offer_review_3_text),
    ),
    OfferReview(
        stringResource(R.string.offer_review_4_author),
        stringResource(R.string.offer_review_4_text),
    ),
    OfferReview(
        stringResource(R.string.offer_review_5_author),
        stringResource(R.string.offer_review_5_text),
    ),
)

@Composable
private fun DotsIndicatorComponent(
    modifier: Modifier = Modifier,
    count: Int,
    current: Int,
) {
    val colors = OfferTheme.colors
    // Dots are laid out left to right by index, 8dp apart.
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = modifier, verticalAlignment = Alignment.Top) {
        // The dot whose index equals current uses textPrimary and all others use ornament. If
        // current lies outside 0 until count, no dot is highlighted.
        repeat(count) { index ->
            Box(
                modifier = Modifier
                    .size(8.dp)
                    .background(
                        color = if (index == current) colors.textPrimary else colors.ornament,
                        shape = CircleShape,
                    ),
            )
        }
    }
}
