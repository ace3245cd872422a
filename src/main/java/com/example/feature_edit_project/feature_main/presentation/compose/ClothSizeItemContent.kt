/*
 * Renders one entry of a lazy list of clothing sizes as a clickable white card that hosts
 * ClothSizeCardContent. The entry is cast from the untyped items list, the click handler is
 * memoized per callback, list and size, and 4 dp of padding is appended to the shared modifier.
 */
package com.example.feature_edit_project.feature_main.presentation.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.example.feature_edit_project.feature_main.domain.ClotheSizeUi

class ClothSizeItemContent(
    private val items: List<Any?>,
    private val modifierInlined: Modifier,
    private val onClothSizeClickInlined: (Int) -> Unit,
    private val clothSizesInlined: List<ClotheSizeUi>,
) {
    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
    ) {
        // The cast throws ClassCastException if the entry at this index is not a ClotheSizeUi.
        val clothSize = items[index] as ClotheSizeUi
        Card(
            onClick = remember(onClothSizeClickInlined, clothSizesInlined, clothSize) {
                ClothSizeClickAction(
                    onClothSizeClick = onClothSizeClickInlined,
                    clothSizes = clothSizesInlined,
                    clothSize = clothSize
                )
            },
            modifier = modifierInlined.then(
                other = Modifier.padding(
                    all = 4.dp
                )
            ),
            shape = RoundedCornerShape(
                10.dp
            ),
            colors = CardDefaults.cardColors(
                containerColor = Color.White
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 3.dp
            ),
            content = {
                ClothSizeCardContent(clothSize = clothSize).invoke(this)
            }
        )
    }
}
