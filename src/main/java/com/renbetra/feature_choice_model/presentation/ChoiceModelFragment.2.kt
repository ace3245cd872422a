package com.renbetra.feature_choice_model.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.renbetra.feature_choice_model.presentation.components.ModelsList
import com.renbetra.feature_choice_model.presentation.components.ModelsTypeSelector
import com.renbetra.feature_choice_model.presentation.components.SelectedModelButton
import com.renbetra.shared_domain.entity.ModelUi

/**
 * Default arguments let the preview render an empty screen with no-op callbacks.
 */
@Composable
private fun ChoiceModelScreen(
    models: State<List<ModelUi>> = remember { mutableStateOf(emptyList()) },
    onModelSelected: (Int) -> Unit = {},
    onModelTypeSelected: (String) -> Unit = {},
) {
    Surface {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // The page count is read lazily from models.value, so the pager follows later list
            // changes without being recreated.
            val pagerState = rememberPagerState {
                models.value.size
            }
            // The type selector takes 4% of the column height, leaving the rest to the pager and
            // the button.
            val typeSelectorModifier = Modifier.fillMaxHeight(0.04F)
            ModelsTypeSelector(typeSelectorModifier, models, onModelTypeSelected)
            ModelsList(models, onModelSelected, pagerState)
            val buttonModifier = Modifier
                .fillMaxWidth(0.9f)
                .padding(top = 12.dp, bottom = 16.dp)
            SelectedModelButton(buttonModifier) {
                // currentPage can point past the list, for example after the list shrinks or while
                // it is still empty, so getOrNull turns a click there into a no-op instead of an
                // IndexOutOfBounds.
                models.value.getOrNull(pagerState.currentPage)?.let { onModelSelected(it.id) }
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    ChoiceModelScreen()
}
