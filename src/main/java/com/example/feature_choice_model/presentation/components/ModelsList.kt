/*
 * Shows a swipeable carousel of models. Each page stacks a background bitmap, the model's image
 * loaded asynchronously and, for new models, a badge, and a row of dots below marks the current
 * page. The caller owns both the PagerState and the models State. Pages read models by index, and
 * the dots read pagerState.currentPage, so the two must describe the same list. Tapping a model's
 * image reports its id through onModelSelected.
 */
package com.example.feature_choice_model.presentation.components

import android.graphics.BitmapFactory
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.example.shared_domain.entity.ModelUi
import com.example.shared_resources.R
import com.example.shared_utils.compose_utils.Colors

/**
 * Nothing here sets the page count: it comes from pagerState, so the caller must keep it within
 * models.value.size.
 */
@Composable
fun ModelsList(
    isTablet: Boolean = false,
    models: State<List<ModelUi>>,
    onModelSelected: (Int) -> Unit = {},
    pagerState: PagerState
) {
    // The context is read here so that the remember blocks below can decode resources from it.
    val context = LocalContext.current

    // remember has no keys, so this bitmap is decoded once when the composable enters composition.
    // Later recompositions and swipes reuse it.
    val backgroundBitmap = remember {
        BitmapFactory.decodeResource(
            context.resources,
            R.mipmap.model_background
        ).asImageBitmap()
    }

    // This bitmap is cached the same way as the default background and is drawn only on the page
    // whose model id is 1.
    val weddingBackgroundBitmap = remember {
        BitmapFactory.decodeResource(
            context.resources,
            R.mipmap.model_wedding_background
        ).asImageBitmap()
    }

    // The pager takes the full width and 70% of the parent's height. The dot row is a sibling
    // emitted after this Box, so where it lands depends on the caller's layout.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.7f),
        contentAlignment = Alignment.TopStart
    ) {
        // Each page reads models.value[page] directly, so every page index must be a valid list
        // index when the page composes.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.matchParentSize()
        ) { page ->
            val model = models.value[page]
            Box(
                modifier = Modifier
                    .fillMaxSize()
            ) {
                // The model with id 1 is shown on the wedding background
                if (models.value.getOrNull(page)?.id == 1) {
                    Image(
                        weddingBackgroundBitmap,
                        contentDescription = "bg",
                        modifier = Modifier.fillMaxSize(),
                        filterQuality = FilterQuality.Low,
                    )
                } else {
                    Image(
                        backgroundBitmap,
                        contentDescription = "bg",
                        modifier = Modifier.fillMaxSize(),
                        filterQuality = FilterQuality.Low
                    )
                }

                // The model image covers 85% of the page and is centred over the background.
                // ContentScale.Inside only shrinks it to fit and never enlarges it. The click
                // lambda is remembered with onModelSelected and model as keys, so it is rebuilt
                // only when either changes.
                AsyncImage(
                    modifier = Modifier
                        .fillMaxSize(0.85f)
                        .clickable(
                            onClick = remember(onModelSelected, model) { { onModelSelected(model.id) } },
                        )
                        .align(Alignment.Center),
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(model.path)
                        .build(),
                    contentDescription = "model",
                    contentScale = ContentScale.Inside,
                    filterQuality = FilterQuality.High
                )

                if (model.isNew) {
                    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
                        // The badge offset scales with the page size. On a phone page 400dp wide
                        // and 600dp tall, the 0.15 and 0.07 factors put the badge 60dp right and
                        // 42dp down from the top-left corner. A tablet uses 0.22 and 0.045
                        // instead.
                        val x = this.maxWidth * if (isTablet) 0.22f else 0.15f
                        val y = this.maxHeight * if (isTablet) 0.045f else 0.07f
                        Image(
                            modifier = Modifier
                                .align(Alignment.TopStart)
                                .offset(x, y)
                                .size(50.dp),
                            painter = painterResource(id = R.drawable.ic_new),
                            contentDescription = "new"
                        )
                    }
                }
            }
        }
    }
    // Page indicator dots
    Row(
        modifier = Modifier
            .fillMaxWidth(0.3f)
            .padding(top = 26.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        (0..models.value.size - 1).forEach { index ->
            Box(
                modifier = Modifier
                    .size(9.dp)
                    .clip(CircleShape)
                    .background(
                        animateColorAsState(
                            label = "",
                            targetValue = if (pagerState.currentPage == index) Colors.mainTitleColor else Color.Gray
                        ).value
                    )
            )
        }
    }
}
