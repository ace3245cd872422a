/*
 * Stateless Compose pieces for an AI image generation screen: a horizontal row of selectable style
 * chips, a row of saved history images, two tab-like buttons for switching between styles and
 * history, a "current/max" counter and a round info button. Callers own all state and pass it in
 * as State objects or Boolean flags; user actions come back only through the lambda parameters.
 * Selected or active elements fade between black and the shared gray colors with
 * animateColorAsState. History hands item keys, content types and item rendering to the
 * HistoryItemKey, HistoryItemContentType and HistoryItemContent classes, built over one read of
 * the image list.
 */
package com.example.feature_edit_project.feature_ai_generation

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.ripple
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.example.feature_edit_project.R
import com.example.shared_utils.compose_utils.Colors
import com.example.shared_utils.compose_utils.Fonts
import java.io.File

/**
 * Shows one rounded chip per entry of styles, in list order, with 12dp between chips. Tapping a
 * chip only calls onSelection; the highlight changes once the caller updates selectedStyle.
 */
@Composable
fun GenerationCategories(
    modifier: Modifier = Modifier,
    selectedStyle: State<GenerationStyle?>,
    styles: List<GenerationStyle>,
    onSelection: (GenerationStyle) -> Unit,
) {
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(start = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        items(items = styles) {
            // Each chip reads selectedStyle.value inside derivedStateOf. A change of selection
            // therefore recomposes only the chips whose Boolean actually flips, such as the old
            // and the new selection, not every chip in the row.
            val selected by remember { derivedStateOf { selectedStyle.value == it } }
            val shape = RoundedCornerShape(16.dp)
            // The clip comes before clickable, so the ripple is drawn inside the 16dp rounded
            // corners even though it is unbounded. A null interactionSource lets clickable create
            // its own source only when one is needed.
            Card(modifier = Modifier.clip(shape).clickable(
                indication = ripple(bounded = false, color = Color.Gray),
                interactionSource = null,
                onClick = { onSelection(it) }
            )) {
                // The background fades between black and aiGray when selection changes. The text
                // color below switches at once without animation.
                Box(
                    modifier = Modifier
                        .background(animateColorAsState(
                            targetValue = if (selected) Color.Black else Colors.aiGray,
                            label = ""
                        ).value)
                        .fillMaxWidth()
                        .height(38.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        modifier = Modifier.padding(horizontal = 12.dp),
                        text = stringResource(it.titleRes),
                        fontFamily = FontFamily(Fonts.cormorantGaramondSemiBold),
                        fontSize = 18.sp,
                        textAlign = TextAlign.Center,
                        color = if (selected) Color.White else Colors.aiGrayDarker
                    )
                }
            }
        }
    }
}

/**
 * Draws a small 28x14dp vector badge. FillBounds stretches the drawable to exactly that size,
 * whatever its own aspect ratio.
 */
@Composable
private fun NewBadge(modifier: Modifier = Modifier) {
    Image(
        modifier = modifier.size(width = 28.dp, height = 14.dp),
        imageVector = ImageVector.vectorResource(id = R.drawable.ic_new_shield_small),
        contentDescription = null,
        contentScale = ContentScale.FillBounds
    )
}

/**
 * Shows the saved image paths from images as a horizontal row with 16dp spacing. Each item reports
 * its path through onImageSelected or onMenu.
 */
@Composable
fun History(
    modifier: Modifier = Modifier,
    images: State<List<String>>,
    onImageSelected: (String) -> Unit = {},
    onMenu: (String) -> Unit = {}
) {
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(start = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The list is read once per run of the LazyRow content block, so the count, keys, content
        // types and item content all come from the same snapshot. When a new list is published,
        // all four are rebuilt together.
        val items = images.value
        // The item class is called directly: handed over as a function value, its composable
        // invoke would not be reached.
        val content = HistoryItemContent(items, onImageSelected, onMenu)
        // The key and contentType helpers are built over the same items list as count. Each lookup
        // therefore works from the index that LazyRow passes in for that position.
        items(
            count = items.size,
            key = HistoryItemKey({ it }, items),
            contentType = HistoryItemContentType(HistoryDefaultKey, items),
        ) { content.invoke(this, it) }
    }
}

/**
 * One history image: the saved file, cropped to a rounded 120x180dp card.
 */
@Composable
fun historyImageContent(path: String) {
    // Coil loads the image straight from the file at path. Crop fills the whole 120x180dp box and
    // cuts off overflow instead of letterboxing.
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current).data(File(path)).build(),
        contentDescription = null,
        modifier = Modifier
            .size(width = 120.dp, height = 180.dp)
            .clip(RoundedCornerShape(6.dp)),
        contentScale = ContentScale.Crop
    )
}

/**
 * The menu button's icon on a history image: three dots on a light circle.
 */
@Composable
fun aiGenerationMenuIcon() {
    Icon(
        imageVector = Icons.Default.MoreVert,
        contentDescription = "Menu",
        tint = Color.Black,
        modifier = Modifier
            .size(24.dp)
            .background(Colors.aiGray, CircleShape)
    )
}

/**
 * Draws two fixed 118dp buttons centered with 6dp between them. Each button's look depends only on
 * its own flag, so the caller decides which one appears active.
 */
@Composable
fun PageButtons(
    modifier: Modifier = Modifier,
    styleIsActive: Boolean,
    historyIsActive: Boolean,
    onStyle: () -> Unit = {},
    onHistory: () -> Unit = {}
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(38.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.Top
    ) {
        // Each button runs three animations keyed to its flag: container black/aiGray, content
        // white/aiGrayDarker, and elevation 3dp/0dp. All three fade together when the flag flips.
        Button(
            modifier = Modifier.width(118.dp),
            onClick = onStyle,
            colors = ButtonDefaults.buttonColors(
                containerColor = animateColorAsState(
                    targetValue = if (styleIsActive) Color.Black else Colors.aiGray,
                    label = ""
                ).value,
                contentColor = animateColorAsState(
                    targetValue = if (styleIsActive) Color.White else Colors.aiGrayDarker,
                    label = ""
                ).value
            ),
            elevation = ButtonDefaults.elevatedButtonElevation(
                defaultElevation = (animateDpAsState(
                    targetValue = if (styleIsActive) 3.dp else 0.dp,
                    label = ""
                )).value
            ),
            content = { Text(text = "Styles", fontFamily = FontFamily(Fonts.cormorantGaramondSemiBold)) }
        )
        Button(
            modifier = Modifier.width(118.dp),
            onClick = onHistory,
            colors = ButtonDefaults.buttonColors(
                containerColor = animateColorAsState(
                    targetValue = if (historyIsActive) Color.Black else Colors.aiGray,
                    label = ""
                ).value,
                contentColor = animateColorAsState(
                    targetValue = if (historyIsActive) Color.White else Colors.aiGrayDarker,
                    label = ""
                ).value
            ),
            elevation = ButtonDefaults.elevatedButtonElevation(
                defaultElevation = (animateDpAsState(
                    targetValue = if (historyIsActive) 3.dp else 0.dp,
                    label = ""
                )).value
            ),
            content = { Text(text = "History", fontFamily = FontFamily(Fonts.cormorantGaramondSemiBold)) }
        )
    }
}

/**
 * Formats the counter as "current/max". For example, current 2 with the default max gives "2/5".
 * Nothing clamps the value, so current 7 would show "7/5".
 */
@Composable
fun Counter(
    modifier: Modifier = Modifier,
    current: State<Int>, max: Int = 5
) {
    Text(
        text = "${current.value}/$max",
        modifier = modifier
            .background(Colors.aiGray)
            .padding(start = 4.dp, end = 4.dp, top = 10.dp, bottom = 5.dp),
        fontFamily = FontFamily(Fonts.cormorantGaramondSemiBold)
    )
}

@Composable
fun InfoButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // Surface with onClick gives the button click handling and a circular 22dp gray shape. The
    // 12dp info icon is centered inside it by the full-size Box.
    Surface(
        modifier = modifier.size(size = 22.dp),
        onClick = onClick, shape = CircleShape, color = Colors.aiGray,
        content = {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Icon(
                    modifier = Modifier.size(12.dp),
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_info),
                    contentDescription = null
                )
            }
        }
    )
}
