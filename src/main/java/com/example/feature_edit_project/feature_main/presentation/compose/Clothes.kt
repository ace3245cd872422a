/*
 * Shows a vertical list of clothing cards, and each card can open a horizontal row of sizes.
 * ClothesComponent shows the list only while it has items and calls scrollOnChange when the item
 * count changes. It reverses the list and drops entries that repeat an icon/image pair, then hands
 * each entry to ClotheItemContent. ClotheImage draws one card with its icon and its lock, new and
 * check overlays. When the item's size flag is set, it slides out a chevron and ClothSizes
 * together. ClothSizes gives every ClothSizeItem the whole size list.
 */
package com.example.feature_edit_project.feature_main.presentation.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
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
import com.example.feature_edit_project.R
import com.example.feature_edit_project.feature_main.domain.ClotheItemUi
import com.example.feature_edit_project.feature_main.domain.ClotheSizeUi

@Composable
fun ClothesComponent(
    modifier: Modifier = Modifier,
    clothes: SnapshotStateList<ClotheItemUi> = remember {
        mutableStateListOf()
    },
    isHidden: State<Boolean> = remember {
        mutableStateOf(false)
    },
    onLockedClick: () -> Unit = {},
    onClothItemClick: (Int) -> Unit = {},
    onClothItemSizeClick: (Int) -> Unit = {}
) {
    val clothesAnimationSpec =
        fadeIn() + expandVertically(expandFrom = Alignment.Bottom)

    // No exit transition is given, so when the list empties it leaves with the library's default
    // exit; the enter fades in and grows upward from the bottom edge.
    AnimatedVisibility(
        visible = clothes.isNotEmpty(),
        enter = clothesAnimationSpec
    ) {
        val listState = rememberLazyListState()

        // The effect is keyed on size, so it restarts only when items are added or removed, not
        // when an item's fields change in place.
        LaunchedEffect(clothes.size) {
            listState.scrollOnChange(clothes)
        }

        LazyColumn(
            state = listState,
            modifier = modifier,
        ) {
            // Newest first, one entry per icon/image pair
            val sequence = clothes.asReversed()
            // distinctBy keeps the first match, which after reversal is the most recently added
            // one. For example, [A(icon1,img1), B(icon2,img2), C(icon1,img1)] becomes C, B, A, and
            // only C and B are kept. This also makes sure the keys below are unique, which
            // LazyColumn requires.
            val list = sequence
                .distinctBy { Pair(it.icon, it.image) }

            // The icon/image key lets Compose keep each row's state when newer items are put in
            // front of it.
            items(
                list,
                key = { Pair(it.icon, it.image) }
            ) { cloth ->
                ClotheItemContent(cloth, clothes, onClothItemClick, onClothItemSizeClick)
            }
        }
    }
}

@Composable
fun ClotheImage(
    modifier: Modifier = Modifier,
    cloth: ClotheItemUi,
    clothSizes: SnapshotStateList<ClotheSizeUi>,
    onClick: () -> Unit = {},
    onClothSizeClick: (Int) -> Unit = {}
) {
    // Both the chevron and the size row use these specs, so they grow from and shrink toward the
    // start edge in step.
    val anim = fadeIn() + expandHorizontally(expandFrom = Alignment.Start)
    val animOut =
        fadeOut() + shrinkHorizontally(shrinkTowards = Alignment.Start)
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 4dp padding is chained after the caller's modifier, so it sits inside any size or
        // offset the caller sets.
        Card(
            modifier = modifier.then(Modifier.padding(4.dp)),
            shape = RoundedCornerShape(10.dp),
            onClick = onClick,
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(3.dp)
        ) {
            Box(contentAlignment = Alignment.Center) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val context = LocalContext.current
                    AsyncImage(
                        model = ImageRequest.Builder(context)
                            .data(cloth.icon)
                            .crossfade(true)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier.size(56.dp)
                    )

                    // This is called on the Card's column scope, but the explicit enter and exit
                    // override that overload's vertical defaults.
                    this@Card.AnimatedVisibility(
                        visible = cloth.isClothesSizeVisible,
                        enter = anim,
                        exit = animOut,
                        modifier = Modifier.size(20.dp)
                    ) { chevronLeftIcon() }
                }

                // matchParentSize makes the lock cover the whole Box, which the image row sizes,
                // so it spans the icon and the chevron.
                if (cloth.isLockVisible) {
                    Icon(
                        painter = painterResource(R.drawable.ic_clothes_lock),
                        contentDescription = null,
                        modifier = Modifier
                            .matchParentSize()
                    )
                }
                if (cloth.isNew) {
                    // The badge is pinned to the bottom-start corner and moved 3dp left, so it
                    // sticks out past the image.
                    Image(
                        painter = painterResource(com.example.shared_resources.R.drawable.ic_new),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.BottomStart)
                            .offset((-3).dp)
                            .size(26.dp)
                    )
                }
                // No transitions are passed, so the column-scope defaults apply, which fade and
                // expand or shrink vertically.
                this@Card.AnimatedVisibility(
                    visible = cloth.isChecked,
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                ) { checkIcon() }
            }
        }

        // This uses the same flag as the chevron, so the sizes always show and hide together with
        // it.
        AnimatedVisibility(
            visible = cloth.isClothesSizeVisible,
            enter = anim,
            exit = animOut
        ) {
            ClothSizes(clothSizes = clothSizes, onClothSizeClick = onClothSizeClick)
        }

    }
}

@Composable
private fun ClothSizes(
    modifier: Modifier = Modifier,
    clothSizes: List<ClotheSizeUi>,
    onClothSizeClick: (Int) -> Unit = {}
) {
    // The same modifier goes on the LazyRow and on each ClothSizeItem.
    LazyRow(modifier = modifier) {
        items(clothSizes) { clothSize ->
            ClothSizeItem(clothSize, modifier, onClothSizeClick, clothSizes)
        }
    }
}
