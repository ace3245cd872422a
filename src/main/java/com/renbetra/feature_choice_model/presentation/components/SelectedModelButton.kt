/*
 * Provides a filled confirmation button in the main title colour and a label meant for its
 * content. SelectedModelButton draws no content of its own and forwards clicks to onClick.
 * SelectedModelLabel is a RowScope extension, like a Button's content lambda; it fills the
 * available width and overlays the uppercased localized title, centred, with a chevron icon pinned
 * to the right edge.
 */
package com.renbetra.feature_choice_model.presentation.components

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.renbetra.shared_utils.compose_utils.Colors
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renbetra.shared_resources.R
import com.renbetra.shared_utils.compose_utils.Fonts

@Composable
fun SelectedModelButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    Button(
        onClick = onClick,
        colors = ButtonDefaults.buttonColors(containerColor = Colors.mainTitleColor),
        modifier = modifier,
    ) {}
}

@Composable
fun RowScope.SelectedModelLabel() {
    // heightIn(min = 38.dp) sets a floor on the box height but still lets it grow if the text
    // renders taller.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 38.dp)
    ) {
        Text(
            text = stringResource(R.string.Selected_model).uppercase(),
            modifier = Modifier.align(Alignment.Center),
            fontSize = 22.sp,
            fontFamily = FontFamily(Fonts.cormorantGaramondSemiBold)
        )
        // Both children are aligned inside the same Box, so a long title can run underneath the
        // icon instead of being pushed left.
        Icon(
            painter = painterResource(id = R.drawable.ic_chevron_right_white),
            contentDescription = "select",
            modifier = Modifier.align(Alignment.CenterEnd)
        )
    }
}
