/*
 * Runs AiGenerationViewModel end to end against a local AiServer whose base URL is put into
 * DataModule before the service is built. The user image is a fixed 32 by 32 bitmap. A generate
 * call should upload it with its style, save the returned image into AiStorageManager's history,
 * spend one free generation and move to page 2. The second test spends the quota first and expects
 * the offer flag instead of any server job or history entry. awaitUntil polls with a real-time
 * deadline because results arrive asynchronously.
 */
package com.example.feature_edit_project.feature_ai_generation

import ai.server.AiServer
import android.app.Application
import android.content.Context
import android.graphics.BitmapFactory
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.geometry.Offset
import androidx.test.core.app.ApplicationProvider
import com.brimetor.bridge.analytics.Analytics
import com.brimetor.bridge.store.bridgestore_impl.BridgeStoreImpl
import com.example.shared_data.project.data.ai.AiGenerationRepository
import com.example.shared_data.project.di.DataModule
import com.ixtenia.bridgestore.BridgeStore
import com.ixtenia.draw_engine.openJavaIo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AiGenerationViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Started when each test instance is created and stopped in tearDown. Its jobs map holds the
     * requests it received.
     */
    private val server = AiServer().start()
    private lateinit var storage: AiStorageManager
    private lateinit var limiter: AiGenerationLimiter
    private lateinit var viewModel: AiGenerationViewModel

    @Before
    fun setUp() {
        BridgeStore.init(context as Application)
        // Points DataModule at the local server before the service below is built.
        DataModule.aiBaseUrl = server.baseUrl
        val service = DataModule.provideAiService(DataModule.provideAiRetrofit())
        storage = AiStorageManager(context)
        limiter = AiGenerationLimiter(context)
        viewModel = AiGenerationViewModel(
            AiGenerationRepository(service, Analytics.getInstance()),
            storage,
            limiter,
            BridgeStoreImpl(),
            Analytics.getInstance(),
        )
        // Supplies the image to send instead of a drawn sketch. The server job's width of 32 is
        // checked against this bitmap.
        viewModel.userImageReceiver = {
            ImageBitmap(32, 32).also { Canvas(it).drawCircle(Offset(16f, 16f), 10f, Paint().apply { color = Color.Red }) }
        }
    }

    @After
    fun tearDown() = server.stop()

    private fun awaitUntil(seconds: Int, condition: () -> Boolean) {
        // The timeout in seconds becomes a deadline in milliseconds; for example, 30 gives now
        // plus 30000.
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!condition()) {
            // Fails the test once the deadline passes, and otherwise rechecks every 50 ms.
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(50)
        }
    }

    @Test
    fun sketchSentWithItsStyleComesBackIntoTheHistory() {
        viewModel.generate()

        awaitUntil(30) { storage.historyFlow.value.isNotEmpty() }
        val job = server.jobs.values.single()
        // No style is chosen in this test, so this is the style the view model sends by default.
        assertEquals("fd_rainy_days", job.style)
        assertEquals(32, job.image.width)
        assertNotNull(BitmapFactory.decodeFile(storage.historyFlow.value.single()))
        // History can fill before processing ends, so the test waits for the flag separately
        // before it checks the counter and the page.
        awaitUntil(5) { !viewModel.isProcessing.value }
        assertEquals(AiGenerationLimiter.MAX_FREE_GENERATIONS - 1, limiter.currentGenerations.value)
        assertEquals(2, viewModel.currentPage.intValue)
    }

    @Test
    fun usedUpFreeQuotaOpensTheOfferInsteadOfGenerating() {
        repeat(AiGenerationLimiter.MAX_FREE_GENERATIONS) { limiter.decrement() }

        viewModel.generate()

        // With the quota spent, only the offer flag may change; the server and the history must
        // stay empty.
        awaitUntil(5) { viewModel.openOffer.value }
        assertTrue(server.jobs.isEmpty())
        assertTrue(storage.historyFlow.value.isEmpty())
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun openIo() = openJavaIo()
    }
}
