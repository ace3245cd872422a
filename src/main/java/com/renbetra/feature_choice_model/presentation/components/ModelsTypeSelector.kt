/*
 * Draws a row of two type buttons, "template" and "free_drawing", and colours the one that matches
 * the type of the first model in the given list. The highlighted type is kept in remembered state
 * keyed on the list. Each button animates between the main title colour and gray. A click only
 * passes that button's type string to onTypeSelected. The two label composables render the
 * localized text for these buttons; as RowScope extensions they can only be placed in a row-like
 * content block, such as a Button's.
 */
package com.renbetra.feature_choice_model.presentation.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.renbetra.shared_domain.entity.ModelUi
import com.renbetra.shared_utils.compose_utils.Colors
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import com.renbetra.shared_resources.R
import com.renbetra.shared_utils.compose_utils.Fonts

@Composable
fun ModelsTypeSelector(
    modifier: Modifier = Modifier,
    models: State<List<ModelUi>>,
    onTypeSelected: (String) -> Unit = {},
) {
    // The highlighted type follows the first model's type whenever the list changes
    val selectedType = remember(models.value) {
        // This is null when the list is empty, so neither button matches and both stay gray; any
        // type other than the two strings gives the same result.
        mutableStateOf(models.value.firstOrNull()?.type)
    }

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceAround,
    ) {
        // Each colour eases from its previous value to the new target on recomposition instead of
        // switching at once, so when the type changes one button fades out while the other fades
        // in.
        val templateButtonColor by animateColorAsState(
            targetValue = if (selectedType.value == "template") Colors.mainTitleColor else Color.Gray,
            label = "",
        )

        val freeDrawingButtonColor by animateColorAsState(
            targetValue = if (selectedType.value == "free_drawing") Colors.mainTitleColor else Color.Gray,
            label = "",
        )

        // Clicking does not change selectedType; the highlight moves only when the caller supplies
        // a new models list whose first entry has the clicked type.
        Button(
            onClick = { onTypeSelected("template") },
            modifier = Modifier
                .fillMaxHeight()
                .padding(end = 6.dp),
            colors = ButtonDefaults.buttonColors(containerColor = templateButtonColor),
            contentPadding = PaddingValues(
                start = 11.dp,
                end = 11.dp,
                top = 3.dp,
                bottom = 6.dp,
            ),
        ) { }

        // Uses the same padding as the template button but has no end spacing, which exists only
        // to separate the first button from this one.
        Button(
            onClick = { onTypeSelected("free_drawing") },
            modifier = Modifier.fillMaxHeight(),
            colors = ButtonDefaults.buttonColors(containerColor = freeDrawingButtonColor),
            contentPadding = PaddingValues(
                start = 11.dp,
                end = 11.dp,
                top = 3.dp,
                bottom = 6.dp,
            ),
        ) { }
    }
}

@Composable
fun RowScope.WithTemplatesLabel() {
    // maxLines = 1 keeps the label on one line so it does not wrap inside the button.
    Text(
        text = stringResource(R.string.with_templates),
        fontSize = 15.sp,
        fontFamily = FontFamily(Fonts.cormorantGaramondSemiBold),
        maxLines = 1
    )
}

@Composable
fun RowScope.FreeDrawingLabel() {
    Text(
        text = stringResource(R.string.free_drawing),
        fontSize = 15.sp,
        fontFamily = FontFamily(Fonts.cormorantGaramondSemiBold),
        maxLines = 1
    )
}
