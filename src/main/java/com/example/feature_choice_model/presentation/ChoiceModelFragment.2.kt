package com.example.feature_choice_model.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.example.feature_choice_model.presentation.components.ModelSection
import com.example.feature_choice_model.presentation.components.ModelsGrid
import com.example.feature_choice_model.presentation.components.ModelsTypeSelector

@Preview(showBackground = true)
@Composable
private fun Preview() {
    ChoiceModelScreen()
}

/**
 * Every parameter has a default, so the screen renders on its own, as the preview does: remembered
 * local state gives an empty section list, not purchased and type "template", and the callbacks do
 * nothing.
 */
@Composable
fun ChoiceModelScreen(
    sections: State<List<ModelSection>> = remember { mutableStateOf(listOf()) },
    isPurchased: State<Boolean> = remember { mutableStateOf(false) },
    currentType: State<String> = remember { mutableStateOf<String>("template") },
    onModelSelected: (Int) -> Unit = {},
    onModelTypeSelected: (String) -> Unit = {}
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // currentType.value is read here, so a type change recomposes this whole body.
        ModelsTypeSelector(
            modifier = Modifier
                .fillMaxWidth(0.9f)
                .padding(vertical = 8.dp),
            currentType = currentType.value,
            onModelTypeSelected = onModelTypeSelected
        )
        // The State objects are passed unread, so changes to them are read inside ModelsGrid.
        ModelsGrid(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 4.dp),
            sections = sections,
            isPurchased = isPurchased,
            onModelSelected = onModelSelected
        )
    }
}
