/*
 * Renders an animated vertical list of clothing items, where each entry is an icon card with an
 * optional horizontal strip of size choices. ClothesComponent reduces the shared snapshot list to
 * the newest item per icon and passes each one to ClotheImage. ClotheImage draws the card and
 * hands the item's sizes to ClothSizes. Taps return to the caller as plain indexes: item taps give
 * a position in the caller's clothes list, and size taps give a position in that item's size list.
 */
package com.renbetra.feature_edit_project.feature_main.presentation.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.renbetra.feature_edit_project.R
import com.renbetra.feature_edit_project.feature_main.domain.ClotheItemUi
import com.renbetra.feature_edit_project.feature_main.domain.ClotheSizeUi

@Composable
fun ClothesComponent(
    modifier: Modifier = Modifier,
    clothes: SnapshotStateList<ClotheItemUi> = remember { mutableStateListOf() },
    state: State<Boolean> = remember { mutableStateOf(false) },
    onClick: () -> Unit = {},
    onClothItemClick: (Int) -> Unit = {},
    onClothItemSizeClick: (Int) -> Unit = {},
) {
    // The list fades in while growing upward from its bottom edge; no exit transition is given, so
    // the library default applies when the list empties.
    val transition = fadeIn() + expandVertically(expandFrom = Alignment.Bottom)
    // The column is composed only while clothes holds at least one item.
    AnimatedVisibility(
        visible = clothes.isNotEmpty(),
        enter = transition
    ) {
        val lazyState = rememberLazyListState()
        // Keyed on the size, so it runs again when items are added or removed but not when an item
        // is replaced in place; it jumps to the last index of the raw clothes list.
        LaunchedEffect(clothes.size) {
            if (clothes.isNotEmpty()) {
                lazyState.scrollToItem(clothes.lastIndex)
            }
        }
        LazyColumn(
            modifier = modifier,
            state = lazyState
        ) {
            // Newest first, one entry per icon
            val cls = clothes.asReversed().distinctBy { it.icon }
            // For clothes [A(icon x), B(icon y), C(icon x)], the reversed view is [C, B, A], and
            // distinctBy keeps the first of each icon, giving rows C then B; A is hidden because C
            // shares its icon.
            items(cls.size) { index ->
                val cloth = cls[index]
                // The copied sizes survive recomposition until the item's hashCode changes, when a
                // fresh list is built from cloth.sizes; changes to this copy are not written back
                // to cloth.
                val clothSizes = remember(cloth.hashCode()) {
                    mutableStateListOf(*cloth.sizes.toTypedArray())
                }
                // indexOf searches the raw list, so in the example above tapping row C reports 2,
                // not 0; it returns the first element equal to cloth.
                val clothIndex = clothes.indexOf(cloth)
                ClotheImage(
                    cloth = cloth,
                    clothSizes = clothSizes,
                    onClick = { onClothItemClick(clothIndex) },
                    onClothSizeClick = { onClothItemSizeClick(it) }
                )
            }
        }
    }
}

/**
 * Lays out one item as a card with a size strip to its right; only the card receives the caller's
 * modifier, and size taps pass the index from ClothSizes through unchanged.
 */
@Composable
fun ClotheImage(
    modifier: Modifier = Modifier,
    cloth: ClotheItemUi,
    clothSizes: SnapshotStateList<ClotheSizeUi>,
    onClick: () -> Unit = {},
    onClothSizeClick: (Int) -> Unit = {},
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Card(
            onClick = onClick,
            modifier = modifier.padding(4.dp),
            shape = RoundedCornerShape(10.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 3.dp),
        ) {
            Box(
                contentAlignment = Alignment.Center
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    AsyncImage(
                        modifier = Modifier.size(56.dp),
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(cloth.icon)
                            .crossfade(true)
                            .build(),
                        contentDescription = null
                    )
                    androidx.compose.animation.AnimatedVisibility(
                        visible = cloth.isClothesSizeVisible,
                        modifier = Modifier.size(20.dp),
                        enter = fadeIn() + expandHorizontally(expandFrom = Alignment.Start),
                        exit = fadeOut() + shrinkHorizontally(shrinkTowards = Alignment.Start)
                    ) {
                    }
                }
                // Drawn after the image row in the same Box, the lock sits on top and covers the
                // box's full area through matchParentSize, without changing the box's size.
                if (cloth.isLockVisible) {
                    Icon(
                        modifier = Modifier.matchParentSize(),
                        painter = painterResource(id = R.drawable.ic_clothes_lock),
                        contentDescription = null
                    )
                }
                androidx.compose.animation.AnimatedVisibility(
                    visible = cloth.isChecked,
                    modifier = Modifier.align(Alignment.CenterStart)
                ) {
                }
            }
        }
        // The same isClothesSizeVisible flag drives this strip, which slides out from the card's
        // edge and collapses back toward it.
        androidx.compose.animation.AnimatedVisibility(
            visible = cloth.isClothesSizeVisible,
            enter = fadeIn() + expandHorizontally(expandFrom = Alignment.Start),
            exit = fadeOut() + shrinkHorizontally(shrinkTowards = Alignment.Start)
        ) {
            ClothSizes(clothSizes = clothSizes, onClothSizeClick = onClothSizeClick)
        }
    }
}

/**
 * Each size is shown as a tappable card in a horizontal lazy row, read by position from
 * clothSizes.
 */
@Composable
private fun ClothSizes(
    modifier: Modifier = Modifier,
    clothSizes: List<ClotheSizeUi>,
    onClothSizeClick: (Int) -> Unit = {},
) {
    LazyRow(
        modifier = modifier,
    ) {
        items(clothSizes.size) { index ->
            val sizeItem = clothSizes[index]
            Card(
                onClick = { onClothSizeClick(clothSizes.indexOf(sizeItem)) },
                modifier = modifier.padding(4.dp),
                shape = RoundedCornerShape(10.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                elevation = CardDefaults.cardElevation(defaultElevation = 3.dp),
            ) {
                Box(
                    contentAlignment = Alignment.Center
                ) {
                    // Each size icon loads asynchronously into a fixed 56 dp square and crossfades
                    // in once it is ready.
                    AsyncImage(
                        modifier = Modifier.size(56.dp),
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(sizeItem.icon)
                            .crossfade(true)
                            .build(),
                        contentDescription = null
                    )
                    androidx.compose.animation.AnimatedVisibility(
                        visible = sizeItem.isChecked,
                    ) {
                    }
                }
            }
        }
    }
}
