/*
 * Draws a two-button toggle between template and free drawing model types. The chosen type string
 * goes out through a callback, while the caller keeps the current type. Each button animates its
 * colors and elevation toward the selected or unselected look whenever currentType changes.
 */
package com.example.feature_choice_model.presentation.components

import androidx.annotation.StringRes
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.shared_resources.R
import com.example.shared_utils.compose_utils.Colors
import com.example.shared_utils.compose_utils.Fonts

/**
 * With default arguments the template button shows as selected and clicks do nothing.
 */
@Composable
fun ModelsTypeSelector(
    modifier: Modifier = Modifier,
    currentType: String = "template",
    onModelTypeSelected: (type: String) -> Unit = {}
) {

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The first button takes half the row width. The second's fillMaxWidth then fills what the
        // Row has left, so together they span the row with a 6 dp gap from the two paddings.
        TypeSelectorButton(
            textRes = R.string.with_templates,
            isSelected = currentType == "template",
            onClick = { onModelTypeSelected("template") },
            modifier = Modifier
                .fillMaxWidth(0.5f)
                .padding(end = 3.dp)
        )

        // A currentType other than these two strings leaves both buttons unselected.
        TypeSelectorButton(
            textRes = R.string.free_drawing,
            isSelected = currentType == "free_drawing",
            onClick = { onModelTypeSelected("free_drawing") },
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 3.dp)
        )
    }
}

@Composable
private fun TypeSelectorButton(
    @StringRes textRes: Int,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Each value animates from its previous target when isSelected flips, so switching tabs
    // cross-fades rather than jumps.
    val containerColor by animateColorAsState(
        targetValue = if (isSelected) Colors.mainTitleColor else Color(0xFFF3F0F3),
        label = "containerColor"
    )
    val textColor by animateColorAsState(
        targetValue = if (isSelected) Color.White else Color(0xFF919098),
        label = "textColor"
    )
    val elevation by animateDpAsState(
        targetValue = if (isSelected) 6.dp else 0.dp,
        label = "elevation"
    )

    Button(
        onClick = onClick,
        contentPadding = PaddingValues(start = 11.dp, end = 11.dp, top = 3.dp, bottom = 6.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = textColor
        ),
        elevation = ButtonDefaults.buttonElevation(
            defaultElevation = elevation,
            pressedElevation = elevation
        ),
        modifier = modifier
    ) {
        // Text color is set here as well as through contentColor, and one line keeps the label
        // from wrapping inside the half-width button.
        Text(
            text = stringResource(textRes),
            color = textColor,
            fontSize = 15.sp,
            fontFamily = FontFamily(Fonts.cormorantGaramondBold),
            maxLines = 1
        )
    }
}
