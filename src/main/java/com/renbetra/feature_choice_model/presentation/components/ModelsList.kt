/*
 * Shows a horizontally paged set of models over a full-size background image that switches with an
 * animation, followed by a row of page dots. The caller-owned pagerState is shared by all three
 * parts: its currentPage picks the background, places the pager, and marks which dot is
 * highlighted. The models list is read through a State, so a new list recomposes the pager and the
 * dots. Tapping a model image passes that model's id, not its page index, to onModelSelected.
 */
package com.renbetra.feature_choice_model.presentation.components

import android.graphics.BitmapFactory
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.runtime.getValue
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
import com.renbetra.shared_domain.entity.ModelUi
import com.renbetra.shared_resources.R
import com.renbetra.shared_utils.compose_utils.Colors

@Composable
internal fun ModelsList(
    models: State<List<ModelUi>>,
    onModelSelected: (Int) -> Unit = {},
    pagerState: PagerState
) {
    val context = LocalContext.current
    // remember with no keys decodes the resource bitmap only once while this composable stays in
    // the composition, so page swipes and recompositions do not decode it again.
    val modelBackground = remember {
        BitmapFactory.decodeResource(
            context.resources,
            R.mipmap.model_background
        ).asImageBitmap()
    }
    // Decoded once in the same way, so switching backgrounds only swaps between two bitmaps that
    // are already in memory.
    val weddingBackground = remember {
        BitmapFactory.decodeResource(
            context.resources,
            R.mipmap.model_wedding_background
        ).asImageBitmap()
    }
    // The box takes 70% of the available height, and both the animated background and the pager
    // use matchParentSize, so the pager is drawn on top of the background.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.7f),
        contentAlignment = Alignment.TopStart
    ) {
        // The model with id 1 is shown on the wedding background
        AnimatedContent(
            targetState = models.value.getOrNull(pagerState.currentPage)?.id == 1,
            modifier = Modifier.matchParentSize(),
            label = ""
        ) { isWedding ->
            if (isWedding) {
                // getOrNull means an empty list or a current page past the end gives null, so the
                // id check fails and the regular background is shown.
                Image(
                    bitmap = weddingBackground,
                    contentDescription = "bg",
                    modifier = Modifier.fillMaxSize(),
                    filterQuality = FilterQuality.Low
                )
            } else {
                Image(
                    bitmap = modelBackground,
                    contentDescription = "bg",
                    modifier = Modifier.fillMaxSize(),
                    filterQuality = FilterQuality.Low
                )
            }
        }

        // Page content is looked up by index in the models list, while scrolling and the current
        // page stay with the shared pagerState.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.matchParentSize()
        ) { page ->
            val model = models.value[page]
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                val context = LocalContext.current
                // Coil loads the image from model.path into 85% of the page, centred.
                // ContentScale.Inside keeps the aspect ratio and only shrinks images that are
                // larger than that area.
                AsyncImage(
                    model = ImageRequest.Builder(context).data(
                        model.path
                    ).build(),
                    contentDescription = "model",
                    modifier = Modifier
                        .fillMaxSize(fraction = 0.85f)
                        .clickable {
                            // The model's own id is reported. For example, a page at index 0
                            // holding the model with id 1 reports 1.
                            onModelSelected(model.id)
                        }
                        .align(Alignment.Center),
                    contentScale = ContentScale.Inside,
                    filterQuality = FilterQuality.High
                )
                // The badge sits at a fixed 57dp by 40dp offset from the page's top-left corner,
                // whatever the size of the loaded image.
                if (model.isNew) {
                    Image(
                        painter = painterResource(R.drawable.ic_new),
                        contentDescription = "new",
                        modifier = Modifier
                            .align(Alignment.TopStart)
                            .offset(x = 57.dp, y = 40.dp)
                            .size(50.dp)
                    )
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
        verticalAlignment = Alignment.Top
    ) {
        // There is one dot per model, so three models give dots for iterations 0, 1 and 2, spread
        // across 30% of the width.
        for (iteration in 0 until models.value.size) {
            // Each dot animates its own colour. When the current page changes, the old dot fades
            // to gray and the new dot fades to the title colour.
            val color by animateColorAsState(
                targetValue = if (pagerState.currentPage == iteration) Colors.mainTitleColor else Color.Gray,
                label = ""
            )
            Box(
                modifier = Modifier
                    .size(9.dp)
                    .clip(CircleShape)
                    .background(color)
            )

        }
    }
}
