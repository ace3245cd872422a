package com.example.feature_edit_project.feature_ai_generation

import android.content.Context
import android.net.Uri
import android.widget.VideoView
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * All state and callbacks come from the caller, and the defaults let the screen render with no
 * arguments.
 */
@Composable
fun AiGenerationScreen(
    modifier: Modifier = Modifier,
    isPurchased: State<Boolean> = remember { mutableStateOf(false) },
    generationsCount: State<Int> = remember { mutableIntStateOf(5) },
    currentPage: State<Int> = remember { mutableIntStateOf(1) },
    selectedStyle: State<GenerationStyle?> = remember { mutableStateOf(null) },
    styles: List<GenerationStyle> = emptyList(),
    history: State<List<String>> = remember { mutableStateOf(emptyList()) },
    onInfo: () -> Unit = {},
    onStyles: () -> Unit = {},
    onStyleClicked: (GenerationStyle) -> Unit = {},
    onHistory: () -> Unit = {},
    onHistoryImageClick: (String) -> Unit = {},
    onHistoryMenu: (String) -> Unit = {},
    onGenerate: () -> Unit = {},
) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopCenter,
    ) {
        // When purchased, the counter is omitted and End pushes the info button right. Otherwise
        // SpaceBetween keeps the counter at the left edge and the info button at the right.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = if (isPurchased.value) Arrangement.End else Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            if (!isPurchased.value) {
                Counter(
                    modifier = Modifier.padding(start = 12.dp),
                    current = generationsCount,
                )
            }
            InfoButton(
                modifier = Modifier.padding(12.dp),
                onClick = onInfo,
            )
        }

        // The Box draws this column over the row above, so the top padding is what keeps the page
        // buttons below the counter and info button.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 30.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Page 1 is styles and page 2 is history. Any other value leaves both buttons
            // inactive.
            PageButtons(
                modifier = Modifier.padding(top = 5.dp),
                styleIsActive = currentPage.value == 1,
                historyIsActive = currentPage.value == 2,
                onStyle = onStyles,
                onHistory = onHistory,
            )

            // Every page other than 1 falls into the history branch, so an out-of-range page shows
            // history with no active button.
            Crossfade(
                targetState = currentPage.value,
                modifier = Modifier
                    .padding(top = 14.dp)
                    .fillMaxWidth(),
                label = "",
            ) { page ->
                if (page == 1) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        GenerationCategories(
                            modifier = Modifier.align(Alignment.Start),
                            selectedStyle = selectedStyle,
                            styles = styles,
                            onSelection = onStyleClicked,
                        )

                        Button(
                            onClick = onGenerate,
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .heightIn(min = 48.dp)
                                .fillMaxWidth(0.7f),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = Color.Black,
                                contentColor = Color.White,
                            ),
                            elevation = ButtonDefaults.elevatedButtonElevation(defaultElevation = 3.dp),
                        ) {
                            Text("Создать видео", fontSize = 17.sp, modifier = Modifier.padding(vertical = 8.dp))
                        }
                    }
                } else {
                    History(
                        images = history,
                        onImageSelected = onHistoryImageClick,
                        onMenu = onHistoryMenu,
                    )
                }
            }
        }
    }
}

@Composable
fun TutorialVideoDialog(
    isShowing: MutableState<Boolean>,
    isTablet: Boolean
) {
    // Returning before Dialog removes it from composition, which is what releases the VideoView.
    if (!isShowing.value) return

    val context = LocalContext.current

    // Turning off the platform default width lets the Surface fill the whole screen.
    Dialog(
        onDismissRequest = { isShowing.value = false },
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = Color.White
        ) {
            Box(Modifier.fillMaxSize()) {
                // The factory runs only when the view is created, so a change to isTablet while
                // the dialog is showing doesn't switch the video. onRelease stops playback and
                // drops the listener when the view leaves composition.
                AndroidView(
                    modifier = Modifier.fillMaxSize().align(Alignment.Center),
                    factory = {
                        VideoView(context).apply {
                            val videoName = if (isTablet) "tablet_tutorial" else "smartphone_tutorial"
                            // getIdentifier returns 0 when no raw resource has that name. Playback
                            // is then skipped and no completion listener is set, so the dialog
                            // stays open until the close button or a dismiss.
                            val resId = context.resources.getIdentifier(videoName, "raw", context.packageName)
                            if (resId != 0) {
                                setVideoURI(Uri.parse("android.resource://${context.packageName}/$resId"))
                                // Playing to the end closes the dialog the same way the close
                                // button does.
                                setOnCompletionListener { isShowing.value = false }
                                start()
                            }
                        }
                    },
                    onRelease = { view ->
                        view.stopPlayback()
                        view.setOnCompletionListener(null)
                    }
                )

                // Кнопка закрытия
                IconButton(
                    onClick = { isShowing.value = false },
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(16.dp)
                        .background(Color.Black.copy(alpha = 0.4f), CircleShape)
                ) {
                    Icon(
                        Icons.Default.Close,
                        contentDescription = "Закрыть",
                        tint = Color.White
                    )
                }
            }
        }
    }
}
