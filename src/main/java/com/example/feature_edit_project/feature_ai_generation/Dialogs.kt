/*
 * Compose dialogs and a bottom sheet for the AI generation screen: a blocking progress dialog, an
 * error alert, a zoomable preview of a history image, and an action menu for that image. Each one
 * is driven by state the caller owns. GenerationInProgress only reads a Boolean, while the other
 * three take MutableState and clear it themselves when closed. HistoryImageSelection and MenuSheet
 * both show while their String? state is non-null and go away once it is set to null.
 */
package com.example.feature_edit_project.feature_ai_generation

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kotlin.ranges.coerceIn

@Composable
fun GenerationInProgress(isShowing:Boolean){
    if (isShowing) {
        // The empty dismiss callback and both disabled dismiss flags mean the user cannot close
        // this dialog, so it stays until the caller passes false.
        Dialog(onDismissRequest = {},
            DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false
            )
        ) {
            // A white rounded card at 80% of the available width and a fixed 120dp height, with
            // the dots centered inside 40dp side padding.
            Box(modifier = Modifier.fillMaxWidth(0.8f)
                .height(120.dp)
                .background(
                    Color.White,
                    RoundedCornerShape(6.dp)
                )){
                DotsLoading(
                    modifier = Modifier.padding(horizontal = 40.dp).align(Alignment.Center),
                    maxSize = 12.dp,
                    minSize = 6.dp,
                    color = MaterialTheme.colorScheme.primary,
                    animationDuration = 800
                )
            }
        }
    }
}

@Composable
fun GenerationError(isShowing:MutableState<Boolean>){
    if (isShowing.value) {
        // Tapping outside, pressing back and pressing OK all set the caller's state to false,
        // which removes the dialog on the next recomposition.
        AlertDialog(
            onDismissRequest = { isShowing.value = false },
            confirmButton = {
                TextButton(onClick = { isShowing.value = false }) {
                    Text("OK", color = Color.Black)
                }
            },
            title = null,
            text = {
                Text("Error occurred, please try again later", color = Color.Black)
            },
            shape = RoundedCornerShape(4.dp),
            containerColor = Color.White
        )
    }
}

@Composable
fun HistoryImageSelection(selectedImage:MutableState<String?>){
    if (selectedImage.value != null) {
        // Back press and outside taps are ignored, so the close button is the only way out.
        Dialog(
            onDismissRequest = { },
            DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false
            )
        ) {
            // Scale and offset are remembered inside the dialog content, which leaves composition
            // when the selection becomes null, so they restart at 1 and zero each time an image is
            // opened.
            var scale by remember { mutableFloatStateOf(1f) }
            var offset by remember { mutableStateOf(Offset.Zero) }


            // Each pinch multiplies the scale and clamps it to 1..5. For example, scale 4 with
            // zoomChange 1.5 gives 6, which becomes 5, and scale 1 with zoomChange 0.5 stays 1.
            // The rotation argument is ignored.
            val state = rememberTransformableState { zoomChange, panChange, _ ->
                scale = (scale * zoomChange).coerceIn(1F, 5F)


                // The pan is added without any clamping and does not depend on the current scale.
                offset += panChange

            }
            Box(
            ) {

                // The clip and the gesture detector come before graphicsLayer, so they act on the
                // untransformed bounds: a zoomed image is cropped to its original rounded
                // rectangle.
                AsyncImage(
                    ImageRequest.Builder(LocalContext.current)
                        .data(selectedImage.value)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .clip(RoundedCornerShape(6.dp))

                        .transformable(state = state)
                        .graphicsLayer {
                            scaleX = scale
                            scaleY = scale
                            translationX = offset.x
                            translationY = offset.y

                        }
                )


                // Placed after the image in the Box, so it is drawn on top at the top-end corner.
                // Clearing the selection closes the dialog.
                IconButton(
                    onClick = { selectedImage.value = null },
                    Modifier
                        .align(Alignment.TopEnd)
                        .padding(10.dp)
                ) {
                    // size comes before padding, so the 35dp box loses 10dp on each side, leaving
                    // 15dp for the grey rounded background and the icon.
                    Icon(
                        Icons.Outlined.Close,
                        null,
                        tint = Color.Black,
                        modifier = Modifier.size(35.dp).padding(10.dp).background(
                            Color.LightGray,
                            RoundedCornerShape(6.dp)
                        )
                    )
                }

            }

        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MenuSheet(
    historyImage: MutableState<String?>,
    onShare: () -> Unit = {},
    onSave: () -> Unit = {},
    onDelete: () -> Unit = {}
) {
    val sheetState = rememberModalBottomSheetState()
    // Keep the sheet's visibility in sync with the selected history image
    LaunchedEffect(historyImage.value) {
        if (historyImage.value != null) {
            // show and hide are suspend animations. The effect restarts whenever the value
            // changes, which cancels any animation still running.
            sheetState.show()
        } else {
            sheetState.hide()
        }
    }
    // The sheet leaves composition as soon as the value is null, so it disappears without waiting
    // for the hide call above.
    if (historyImage.value != null)

        // A swipe down or a tap on the scrim clears the selection, which closes the sheet.
        ModalBottomSheet(
            onDismissRequest = { historyImage.value = null },
            sheetState = sheetState,
            shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            containerColor = Color.White
        ) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(bottom = 40.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Share, Save and Delete only forward to their callbacks and do not clear
                // historyImage, so the sheet stays open unless the caller clears it.
                TextButton(onShare, shape = RectangleShape) {
                    Text("Share", color = Color.Black)
                }
                Divider(color = Color.LightGray)
                TextButton(onSave, shape = RectangleShape) {
                    Text("Save", color = Color.Black)
                }
                Divider(color = Color.LightGray)
                TextButton(onDelete, shape = RectangleShape) {
                    Text("Delete", color = Color.Black)
                }
                Divider(color = Color.LightGray)
                // Cancel clears the selection, the same as dismissing the sheet.
                TextButton({ historyImage.value = null }, shape = RectangleShape) {
                    Text("Cancel", color = Color.Black)
                }
            }
        }
}
