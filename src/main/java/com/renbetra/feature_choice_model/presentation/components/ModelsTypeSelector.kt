package com.renbetra.feature_choice_model.presentation.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp

import com.renbetra.shared_resources.R
import com.renbetra.shared_utils.compose_utils.Fonts

/**
 * Declared on RowScope so it can only be placed inside a Row. maxLines = 1 keeps the label to one
 * line at 15.sp instead of wrapping.
 */
@Composable
fun RowScope.WithTemplatesLabel() {
    Text(
        text = stringResource(R.string.with_templates),
        fontSize = 15.sp,
        fontFamily = FontFamily(Fonts.cormorantGaramondSemiBold),
        maxLines = 1
    )
}

/**
 * Matches WithTemplatesLabel in size, font and line limit, so the two labels look the same side by
 * side.
 */
@Composable
fun RowScope.FreeDrawingLabel() {
    Text(
        text = stringResource(R.string.free_drawing),
        fontSize = 15.sp,
        fontFamily = FontFamily(Fonts.cormorantGaramondSemiBold),
        maxLines = 1
    )
}
