/*
 * Checks through the UI that deleting an image from the history menu removes it. One 8 by 8 bitmap
 * is saved into AiStorageManager's history. Then the history page and its MenuSheet are composed
 * against a real AiGenerationViewModel. Clicking the Menu node stores the image in
 * historyImageMenu, which feeds the sheet, and clicking Delete calls deleteHistoryImage. The test
 * waits until the history is empty and the menu state is cleared, then checks that the file is
 * gone from disk.
 */
package com.example.feature_edit_project.feature_ai_generation

import android.app.Application
import android.graphics.Bitmap
import androidx.activity.ComponentActivity
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.brimetor.bridge.analytics.Analytics
import com.brimetor.bridge.store.bridgestore_impl.BridgeStoreImpl
import com.example.shared_data.project.data.ai.AiGenerationRepository
import com.example.shared_data.project.di.DataModule
import com.example.test.withHostActivity
import com.ixtenia.bridgestore.BridgeStore
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class AiHistoryMenuTest {

    /**
     * Not annotated as a rule itself: it is wrapped by withHostActivity and applied through the
     * rule chain below.
     */
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = withHostActivity(compose)

    @Test
    fun historyMenuDeleteRemovesTheImage() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        BridgeStore.init(app)
        val storage = AiStorageManager(app)
        // Saved synchronously before composing, so the history flow already holds exactly one
        // path.
        runBlocking { storage.saveIntoHistory(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)) }
        val image = storage.historyFlow.value.single()
        // The service is needed only to build the view model; this test exercises only deletion.
        val service = DataModule.provideAiService(DataModule.provideAiRetrofit())
        val viewModel = AiGenerationViewModel(
            AiGenerationRepository(service, Analytics.getInstance()),
            storage,
            AiGenerationLimiter(app),
            BridgeStoreImpl(),
            Analytics.getInstance(),
        )

        // Wired as AiGenerationFragment wires the history page and its menu sheet.
        compose.setContent {
            // Starting on page 2 puts the history on screen so its Menu node can be found.
            AiGenerationScreen(
                currentPage = remember { mutableIntStateOf(2) },
                history = viewModel.history.collectAsState(),
                onHistoryMenu = { viewModel.historyImageMenu.value = it },
            )
            MenuSheet(historyImage = viewModel.historyImageMenu, onDelete = viewModel::deleteHistoryImage)
        }
        compose.onNodeWithContentDescription("Menu").performClick()
        compose.onNodeWithText("Delete").performClick()

        // Deletion finishes asynchronously, so the test waits up to 5 s for both the empty history
        // and the cleared menu state.
        compose.waitUntil(5_000) { storage.historyFlow.value.isEmpty() && viewModel.historyImageMenu.value == null }
        assertFalse(File(image).exists())
        assertNull(viewModel.historyImageMenu.value)
    }
}
