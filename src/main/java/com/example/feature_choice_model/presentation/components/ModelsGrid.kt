/*
 * Shows a vertical list of titled sections, each holding a horizontal strip of model cards, and
 * reports the id of whichever card is tapped. ModelsGrid reads the section list and the purchase
 * flag from Compose State and hands each section to ModelSectionRow. That row decides for each
 * model whether it is unlocked and builds a ModelCard. The card sizes itself from the model's
 * canvas proportions, loads its picture with Coil, and overlays an optional "new" badge and an
 * arrow badge. Every card stays clickable; being locked only hides the arrow badge.
 */
package com.example.feature_choice_model.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.example.shared_domain.entity.ModelUi
import com.example.shared_resources.R
import com.example.shared_utils.ModelsConstants
import com.example.shared_utils.compose_utils.Colors
import com.example.shared_utils.compose_utils.Fonts

/**
 * With no arguments the remembered defaults hold an empty list and false, so the grid shows
 * nothing. Once filled, any model outside the free set would be treated as locked.
 */
@Composable
fun ModelsGrid(
    modifier: Modifier = Modifier,
    sections: State<List<ModelSection>> = remember { mutableStateOf(emptyList()) },
    isPurchased: State<Boolean> = remember { mutableStateOf(false) },
    onModelSelected: (Int) -> Unit = {},
) {
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Reading sections.value here subscribes the grid to that State, so replacing the list
        // recomposes the column. No key is given, so sections are identified by their position.
        items(sections.value) { section ->
            ModelSectionRow(
                section = section,
                isPurchased = isPurchased.value,
                onModelSelected = onModelSelected,
            )
        }
    }
}

/**
 * Emits a title and a row for one section; isPurchased arrives as a plain Boolean, already read
 * from State by the caller.
 */
@Composable
private fun ModelSectionRow(
    section: ModelSection,
    isPurchased: Boolean,
    onModelSelected: (Int) -> Unit,
) {
    Text(
        modifier = Modifier.padding(start = 20.dp, top = 8.dp, bottom = 4.dp),
        text = stringResource(section.nameRes),
        color = Colors.mainTitleColor,
        fontSize = 20.sp,
        fontFamily = FontFamily(Fonts.cormorantGaramondSemiBold)
    )

    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Model ids act as item keys, so they must be unique within one section; LazyRow rejects
        // duplicate keys.
        items(section.models, key = { it.id }) { model ->
            val isFree = model.id in ModelsConstants.FREE_MODEL_IDS || isPurchased
            ModelCard(
                model = model,
                locked = !isFree,
                onClick = { onModelSelected(model.id) },
            )
        }
    }
}

@Composable
private fun ModelCard(
    model: ModelUi,
    locked: Boolean,
    onClick: () -> Unit,
) {
    // Width-to-height ratio, widened by 10% and floored at 0.55. A 1000×1500 canvas gives 0.667 ×
    // 1.1 ≈ 0.733, so the 220dp-tall card is about 161dp wide. A 1000×2500 canvas gives 0.44,
    // which is raised to 0.55, about 121dp wide.
    val aspectRatio = (model.canvasWidth.toFloat() / model.canvasHeight.toFloat() * 1.1f)
        .coerceAtLeast(0.55f)

    // The height is fixed first, so aspectRatio derives the width from it and every card in a row
    // shares the same height.
    Card(
        modifier = Modifier
            .height(220.dp)
            .aspectRatio(aspectRatio)
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 3.dp
        ),
    ) {
        Box(modifier = Modifier.fillMaxSize()) {

            val context = LocalContext.current
            val imageRequest = ImageRequest.Builder(context)
                .data(model.path)
                .build()

            // Fit scaling inside 8dp of padding keeps the whole picture visible, letterboxed if
            // its shape differs from the card's.
            AsyncImage(
                model = imageRequest,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(8.dp),
                contentScale = ContentScale.Fit,
                filterQuality = FilterQuality.High,
            )

            // The badge sits at the top-left, pushed 4dp past the left edge and 6dp down.
            if (model.isNew) {
                Image(
                    painter = painterResource(R.drawable.ic_new),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .offset(x = (-4).dp)
                        .padding(top = 6.dp)
                        .size(45.dp),
                )
            }

            // Only unlocked cards get the black circular arrow in the bottom-right corner; locked
            // cards show no other marker.
            if (!locked) {
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(8.dp)
                        .size(28.dp)
                        .clip(CircleShape)
                        .background(Color.Black),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_chevron_right_white),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = Color.White,
                    )
                }
            }
        }
    }
}
