/*
 * Holds fixed pieces of composable content for the AI generation dialogs: a progress message with
 * an image, an error text, a cancel icon, and text labels for OK, share, save, delete and cancel
 * actions. Each piece is a stored lambda that a dialog passes in as slot content instead of
 * building it inline. The labels typed with a RowScope receiver fit slots that take Row content,
 * such as a Material3 Button's content parameter.
 */
package com.example.feature_edit_project.feature_ai_generation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.example.shared_resources.R

/**
 * Because this is an object, each lambda is built once, on first access, and the same instance is
 * returned on every later read.
 */
object ComposableSingletonsDialogsKt {
    internal val inProgressLambda: @Composable () -> Unit =
        @Composable {
            // Stacks the message above the image and centers both horizontally; the image's 28dp
            // top padding is the only gap between them.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // White text is readable only on a dark surface, which the dialog using this
                // content has to supply.
                Text(
                    stringResource(R.string.generation_in_progress),
                    color = Color.White,
                    fontSize = 17.sp,
                    textAlign = TextAlign.Center
                )
                // A null contentDescription leaves the image unannounced by accessibility
                // services.
                Image(
                    painter = painterResource(id = R.drawable.app_title),
                    contentDescription = null,
                    modifier = Modifier.padding(top = 28.dp)
                )
            }
        }
    /**
     * The RowScope receiver means this can only be invoked inside a Row scope. FontWeight(500) is
     * the same weight as FontWeight.Medium.
     */
    internal val okButtonLambda: @Composable RowScope.() -> Unit =
        @Composable {
            Text(
                text = stringResource(id = R.string.ok),
                color = Color.Red,
                fontSize = 15.sp,
                fontWeight = FontWeight(500)
            )
        }
    internal val errorLambda: @Composable () -> Unit =
        @Composable {
            Text(text = stringResource(id = R.string.generation_error))
        }
    /**
     * The icon carries no contentDescription, so any accessible label has to come from the element
     * that wraps it.
     */
    internal val cancelIconLambda: @Composable () -> Unit =
        @Composable {
            Image(painter = painterResource(id = R.drawable.ic_cancel), contentDescription = null)
        }
    /**
     * With fillMaxWidth the text spans the whole row width, though its characters stay
     * start-aligned since no textAlign is set.
     */
    internal val shareButtonLambda: @Composable RowScope.() -> Unit =
        @Composable {
            Text(
                text = stringResource(id = R.string.share),
                modifier = Modifier.fillMaxWidth(),
                color = Color.Black,
                fontSize = 16.sp
            )
        }
    internal val saveButtonLambda: @Composable RowScope.() -> Unit =
        @Composable {
            Text(
                text = stringResource(id = R.string.save),
                modifier = Modifier.fillMaxWidth(),
                color = Color.Black,
                fontSize = 16.sp
            )
        }
    /**
     * Matches the share, save and cancel labels except for its string and red color.
     */
    internal val deleteButtonLambda: @Composable RowScope.() -> Unit =
        @Composable {
            Text(
                text = stringResource(id = R.string.text_delete),
                modifier = Modifier.fillMaxWidth(),
                color = Color.Red,
                fontSize = 16.sp
            )
        }
    internal val cancelButtonLambda: @Composable RowScope.() -> Unit =
        @Composable {
            Text(
                text = stringResource(id = R.string.cancel),
                modifier = Modifier.fillMaxWidth(),
                color = Color.Black,
                fontSize = 16.sp
            )
        }
}
