/*
 * Tests DrawViewModel's stroke, undo and redo handling without a view. Strokes are fed straight
 * into the position tracker the canvas would feed, and results are read from the first layer's
 * bitmap and its state lists. setUp gives the model a 100 by 100 canvas and one blank layer whose
 * initial state is saved to the cache folder. That saved file matters because undo restores a
 * state by loading its saved bitmap. Undo and redo finish asynchronously, so tests poll with
 * awaitUntil, and after a stroke they wait for its state file so redo can load it back.
 */
package com.ixtenia.draw_engine.DrawEngine

import android.content.Context
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.test.core.app.ApplicationProvider
import com.ixtenia.draw_engine.DrawEngine.DrawConstants.CACHE_LAYERS_ROOT_FOLDER
import com.ixtenia.draw_engine.DrawEngine.domain.Layer
import com.ixtenia.draw_engine.DrawEngine.domain.LayerState
import com.ixtenia.draw_engine.DrawEngine.util.saveToStorage
import com.ixtenia.draw_engine.DrawEngine.util.undo
import com.ixtenia.draw_engine.DrawPosition
import com.ixtenia.draw_engine.DrawState
import com.ixtenia.draw_engine.LayersCacheManager
import com.ixtenia.draw_engine.openJavaIo
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DrawViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var viewModel: DrawViewModel
    private lateinit var initialState: LayerState

    @Before
    fun setUp() = runBlocking {
        viewModel = DrawViewModel.Factory(context).create(DrawViewModel::class.java)
        // Set by hand, since no view measures the canvas here.
        viewModel.canvasSize = Size(SIZE.toFloat(), SIZE.toFloat())
        val bitmap = ImageBitmap(SIZE, SIZE)
        initialState = LayerState()
        val layer = Layer(layerBitmap = bitmap, layerCanvas = Canvas(bitmap), layerState = initialState)
        // Saved under cacheDir/CACHE_LAYERS_ROOT_FOLDER/layerId/fileName, the same path awaitSaved
        // checks.
        saveToStorage(bitmap, context, CACHE_LAYERS_ROOT_FOLDER, layer.layerId, initialState.cachedBitmapFileName)
        viewModel.layers.value = listOf(layer)
        viewModel.drawingIsEnabled = true
    }

    private fun layer() = viewModel.layers.value[0]

    /**
     * Alpha of the centre pixel (50, 50), which the default stroke passes through.
     */
    private fun centerAlpha() = layer().layerBitmap!!.asAndroidBitmap().getPixel(SIZE / 2, SIZE / 2) ushr 24

    /** A horizontal stroke through the centre, fed to the tracker the canvas feeds. */
    private fun stroke(y: Float = SIZE / 2f) = runBlocking {
        // Runs from x = 5 to 95 at height y; the default y = 50 crosses the centre, while y = 20
        // misses it.
        val tracker = viewModel.provideDrawPositionTracker()
        tracker.emit(DrawPosition(Offset(5f, y), DrawState.Started))
        listOf(30f, 50f, 70f, 95f).forEach { tracker.emit(DrawPosition(Offset(it, y), DrawState.Drag)) }
        // The End event closes the stroke; callers read its result straight after stroke()
        // returns.
        tracker.emit(DrawPosition(Offset(95f, y), DrawState.End))
    }

    private fun awaitUntil(condition: () -> Boolean) {
        // Polls every 10 ms for up to 5 s; unlike waitUntil, it never idles the main looper.
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    private fun awaitSaved(state: LayerState) = awaitUntil {
        // A state counts as saved once its bitmap file exists in the layer's cache folder.
        File(context.cacheDir, "$CACHE_LAYERS_ROOT_FOLDER/${layer().layerId}/${state.cachedBitmapFileName}").exists()
    }

    @Test
    fun strokeChangesLayerAndUndoRedoRestoreIt() {
        var added = 0
        viewModel.onDrawLayerAdded = { added++ }
        assertEquals(0, centerAlpha())

        stroke()
        assertNotEquals(0, centerAlpha())
        assertEquals(1, added)
        // The stroke pushed the blank initial state onto the undo history.
        assertEquals(listOf(initialState), layer().prevLayerStates)
        val strokeState = layer().layerState!!
        // Waits until the stroke's bitmap is on disk before undoing, so redo has it to load.
        awaitSaved(strokeState)

        viewModel.undo(context)
        awaitUntil { layer().layerState == initialState }
        assertEquals(0, centerAlpha())
        // Undo moves the stroke's state onto the redo list.
        assertEquals(listOf(strokeState), layer().redoLayerStates)

        viewModel.redo(context)
        awaitUntil { layer().layerState == strokeState }
        assertNotEquals(0, centerAlpha())
        assertTrue(layer().redoLayerStates.isEmpty())
    }

    @Test
    fun newStrokeClearsRedo() {
        stroke()
        awaitSaved(layer().layerState!!)
        viewModel.undo(context)
        awaitUntil { layer().layerState == initialState }
        assertEquals(1, layer().redoLayerStates.size)

        // A stroke at y = 20 misses the centre, so a centre alpha of 0 shows the undo still holds
        // even though redo was cleared.
        stroke(y = 20f)
        assertTrue(layer().redoLayerStates.isEmpty())
        assertEquals(0, centerAlpha())
    }

    @Test
    fun undoKeepsHistoryWhenTheEarlierBitmapIsMissing() = runBlocking {
        stroke()
        val strokeState = layer().layerState!!
        awaitSaved(strokeState)
        // Removes the blank state's bitmap, so undo has nothing to load.
        File(context.cacheDir, "$CACHE_LAYERS_ROOT_FOLDER/${layer().layerId}/${initialState.cachedBitmapFileName}").delete()

        // Calls the util undo directly and suspends until it ends, so the assertions see its final
        // result without polling.
        undo(context, viewModel.layers, viewModel.activeLayer)

        // With the earlier bitmap missing, undo leaves the current state, its history and the redo
        // list untouched.
        assertEquals(strokeState, layer().layerState)
        assertEquals(listOf(initialState), layer().prevLayerStates)
        assertTrue(layer().redoLayerStates.isEmpty())
    }

    @Test
    fun clearLayersCacheKeepsOtherCachedFiles() = runBlocking {
        val other = File(context.cacheDir, "other.txt").apply { writeText("keep") }
        // Only the TEMP_LAYERS_DIRECTORY folder is removed; a file beside it in cacheDir survives.
        LayersCacheManager.clearLayersCache(context)
        assertFalse(File(context.cacheDir, LayersCacheManager.TEMP_LAYERS_DIRECTORY).exists())
        assertTrue(other.exists())
    }

    companion object {
        private const val SIZE = 100

        @JvmStatic
        @BeforeClass
        fun openIo() = openJavaIo()
    }
}
