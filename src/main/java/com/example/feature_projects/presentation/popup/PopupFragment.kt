/*
 * Shows a one-time "what's new" dialog from a Hilt-injected fragment. The fragment builds the list
 * of pages, checks whether the screen counts as a tablet and passes both to PopupScreen in a
 * ComposeView. PopupScreen draws a non-dismissable dialog holding a header, a close button, a
 * horizontal pager of pages, page dots and a "NEW" badge. Control returns to the fragment only
 * through the close callback, which calls the inherited dismiss().
 */
package com.example.feature_projects.presentation.popup

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.example.shared_resources.R
import com.brimetor.bridge.analytics.AnalyticsHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.example.shared_utils.compose_utils.Fonts

@AndroidEntryPoint
class PopupFragment : Hilt_PopupFragment() {

    /**
     * Filled by Hilt field injection when the fragment attaches, so it is set before onCreateView
     * runs; reading it before injection throws because it is lateinit.
     */
    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The order of this list is the pager order. With one entry, the pager cannot be swiped
        // further and the page dots are hidden.
        val pages = listOf(
            PopupPage(
                titleRes = R.string.whats_new_autumn_title,
                descriptionRes = R.string.whats_new_autumn_text,
                imageRes = com.example.feature_projects.R.drawable.whats_new_autumn
            )
        )

        // The ComposeView is the fragment's whole view; the inflater and container are not used.
        return ComposeView(requireContext()).apply {
            setContent {
                // This runs inside composition, so it is re-read whenever the content recomposes.
                // It reads the current screen-size bits, so a configuration change that recreates
                // the view picks up the new value.
                val isTablet = isTablet(requireContext())
                // The close callback is the only way out of the dialog, because PopupScreen
                // ignores back presses and taps outside.
                PopupScreen(
                    pages = pages,
                    close = { dismiss() },
                    isTablet = isTablet
                )
            }
        }
    }

    // Screen size class "large" or bigger counts as a tablet
    private fun isTablet(context: Context): Boolean =
        (context.resources.configuration.screenLayout and 0xf) >= 3
}

/**
 * Lays out the popup card inside a full Dialog. It keeps no state of its own except the pager and
 * scroll positions, so everything it shows comes from pages and isTablet.
 */
@Composable
fun PopupScreen(
    pages: List<PopupPage>,
    modifier: Modifier = Modifier,
    isTablet: Boolean = false,
    close: () -> Unit = {}
) {
    // The page count is read through a lambda, so a new pages list is picked up without recreating
    // the state. An empty list gives a pager with no pages, and only the header, close button and
    // badge remain.
    val pagerState = rememberPagerState(pageCount = { pages.size })

    // The empty onDismissRequest, together with both dismiss flags set to false, makes close the
    // only exit. Turning off the platform default width lets the Box below choose its own width.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        )
    ) {
        // The card is 380 dp wide on tablets and 340 dp on phones. The clip also applies to the
        // NEW badge drawn later in this Box, so any part of it shifted past the rounded left edge
        // is cut off.
        Box(
            modifier = modifier
                .width(if (isTablet) 380.dp else 340.dp)
                .clip(RoundedCornerShape(32.dp))
        ) {
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(32.dp),
                color = Color.White,
            ) {
            // Vertical scrolling keeps the lower content reachable when the card is taller than
            // the screen, for example in landscape on a phone.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(top = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                //  Close button
                Box(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // The button is aligned to the top end of a full-width Box, so it sits in the
                    // card's top-right corner, overlapping the header row.
                    IconButton(
                        onClick = close,
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(end = 10.dp),
                    ) {
                        // Unlike the decorative images, the icon has a content description, so
                        // screen readers announce the button.
                        Icon(
                            imageVector = Icons.Default.Close,
                            contentDescription = stringResource(R.string.close),
                            tint = Color(0xFF4A4A4A),
                            modifier = Modifier.size(20.dp),
                        )
                    }

                    // The 72 dp side padding keeps the centred title clear of the close button on
                    // the right and the badge on the left, and keeps the text centred on the card.
                    Text(
                        text = stringResource(R.string.whats_new_header).uppercase(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 72.dp, top = 18.dp, end = 72.dp),
                        color = Color.Black,
                        fontSize = 17.sp,
                        fontFamily = FontFamily(Fonts.cormorantGaramondBold),
                        textAlign = TextAlign.Center,
                    )
                }

                // Each page is composed on demand as it scrolls into view, so the lambda below
                // runs once for each visible index.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxWidth(),
                ) { index ->
                    val page = pages.getOrNull(index) ?: return@HorizontalPager
                    // The painter is loaded here because its intrinsic size later sets the main
                    // image's aspect ratio.
                    val painter = painterResource(page.imageRes)

                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 24.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // The Box stacks a highlight bar over the title; the Box is as tall as the
                        // title plus its 4 dp bottom padding.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 24.dp)
                        ) {
                            Text(
                                text = stringResource(page.titleRes),
                                modifier = Modifier.padding(bottom = 4.dp),
                                color = Color.Black,
                                fontSize = 14.sp,
                                fontWeight = FontWeight(600),
                                fontFamily = FontFamily(Fonts.sfProDisplayBold),
                            )
                            // The bar is drawn after the title, so it lies on top of it. Anchored
                            // to the bottom and moved up 3 dp, it spans from 9 dp to 3 dp above
                            // the Box bottom, which overlaps the lowest 5 dp of the text. Alpha
                            // 0x33 is 51/255, about 20%, so the text shows through.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth(0.65f)
                                    .height(6.dp)
                                    .offset(y = (-3).dp)
                                    .background(Color(0x33EBA993))
                                    .align(Alignment.BottomStart),
                            )
                        }

                        // The description spans the card width minus 24 dp on each side, matching
                        // the title above.
                        Text(
                            text = stringResource(page.descriptionRes),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 24.dp, top = 4.dp, end = 24.dp, bottom = 16.dp),
                            color = Color.Black,
                            fontSize = 14.sp,
                            fontFamily = FontFamily(Fonts.sfProDisplayRegular),
                            lineHeight = 19.sp,
                        )
                        // The main image sets this Box's size. The decor layer uses
                        // matchParentSize, so it takes that size without changing the measurement.
                        Box(
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            Box(
                                modifier = Modifier.matchParentSize()
                            ) {
                                // requiredSize ignores the incoming constraints. Together with the
                                // 24 dp upward offset, this lets the ornament stick out above the
                                // image area at the top-left.
                                Image(
                                    painter = painterResource(com.example.feature_projects.R.drawable.ic_whats_new_decor),
                                    contentDescription = null,
                                    contentScale = ContentScale.Fit,
                                    modifier = Modifier
                                        .align(Alignment.TopStart)
                                        .offset(y = (-24).dp)
                                        .requiredSize(width = 32.dp, height = 83.dp),
                                )
                                // This uses the same drawable, mirrored horizontally by the -1 x
                                // scale. It is placed at the bottom-right and pushed 8 dp past the
                                // right edge. Because the decor Box comes first, the main image
                                // draws over both ornaments where they overlap.
                                Image(
                                    painter = painterResource(com.example.feature_projects.R.drawable.ic_whats_new_decor),
                                    contentDescription = null,
                                    contentScale = ContentScale.Fit,
                                    modifier = Modifier
                                        .align(Alignment.BottomEnd)
                                        .offset(x = 8.dp, y = (-13).dp)
                                        .requiredSize(width = 28.dp, height = 72.dp)
                                        .scale(-1f, 1f),
                                )
                            }
                            //  Image
                            Image(
                                painter = painter,
                                contentDescription = null,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 8.dp)
                                    .aspectRatio(
                                        painter.intrinsicSize.width / painter.intrinsicSize.height
                                    ),
                                contentScale = ContentScale.Fit,
                            )
                        }
                    }
                }

                // The dots appear only with two or more pages. With the single page built by the
                // fragment, this block is skipped.
                if (pages.size > 1) {
                    Spacer(modifier = Modifier.height(16.dp))
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // One 8 dp dot per page. The dot at pagerState.currentPage is solid black
                        // and the others are at 20% alpha, so the highlight follows the pager as
                        // it moves.
                        repeat(pages.size) { index ->
                            val isActive = pagerState.currentPage == index
                            Box(
                                modifier = Modifier
                                    .size(8.dp)
                                    .clip(CircleShape)
                                    .background(
                                        if (isActive) Color.Black
                                        else Color.Black.copy(alpha = 0.2f)
                                    ),
                            )
                        }
                    }
                }

                // Bottom margin inside the card, added whether or not the dots are shown.
                Spacer(modifier = Modifier.height(24.dp))
            }
            }
            // This Box comes after the Surface in the outer Box, so the badge is drawn on top of
            // the card at its top-left. It sits 18 dp down and 6 dp left.
            Box(
                modifier = Modifier
                    .padding(top = 18.dp)
                    .offset(x = (-6).dp)
            ) {
                // FillBounds stretches the shield to exactly 60 × 32 dp, whatever the drawable's
                // own proportions.
                Image(
                    painter = painterResource(R.drawable.ic_new_shield),
                    contentDescription = null,
                    contentScale = ContentScale.FillBounds,
                    modifier = Modifier.size(width = 60.dp, height = 32.dp)
                )
                // The label is a literal, not a string resource. The small offset moves it up and
                // to the left from the shield's centre.
                Text(
                    text = "NEW",
                    modifier = Modifier
                        .align(Alignment.Center)
                        .offset(x = (-2).dp, y = (-3).dp),
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = FontFamily(Fonts.cormorantGaramondSemiBold),
                )
            }
        }
    }
}

/**
 * Renders the same single autumn page as the fragment, with phone width and a close callback that
 * does nothing.
 */
@Preview
@Composable
private fun PopupScreenPreview() {
    val pages = listOf(
        PopupPage(
            titleRes = R.string.whats_new_autumn_title,
            descriptionRes = R.string.whats_new_autumn_text,
            imageRes = com.example.feature_projects.R.drawable.whats_new_autumn
        )
    )
    PopupScreen(
        pages = pages,
        isTablet = false,
        close = {}
    )
}
