/*
 * Hosts a real CanvasFragment in a FragmentActivity and drives its drawViewModel. Once the canvas
 * has its laid-out size, a blank layer of that size is cached and set on the fragment, drawing is
 * enabled and a red pencil brush of width 40 is chosen. A horizontal stroke is emitted through the
 * position tracker. The test then checks for a painted pixel and the new state's cached file.
 * Finally it checks that undo brings back the first state and keeps the stroke as the single redo
 * state.
 */
package com.example.feature_edit_project.feature_canvas

import android.graphics.Color
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.fragment.app.FragmentActivity
import com.example.shared_domain.entity.BrushUi
import com.ixtenia.draw_engine.DrawEngine.DrawConstants.CACHE_LAYERS_ROOT_FOLDER
import com.ixtenia.draw_engine.DrawEngine.domain.Layer
import com.ixtenia.draw_engine.DrawEngine.domain.LayerState
import com.ixtenia.draw_engine.DrawEngine.util.saveToStorage
import com.ixtenia.draw_engine.DrawPosition
import com.ixtenia.draw_engine.DrawState
import com.ixtenia.draw_engine.openJavaIo
import java.io.File
import kotlinx.coroutines.runBlocking
import com.example.test.freshCompose
import com.example.test.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CanvasFragmentTest {

    /**
     * Wraps the shared waitUntil with a 5 s limit.
     */
    private fun awaitUntil(condition: () -> Boolean) = waitUntil(5000, condition = condition)

    @Test
    fun chosenBrushDrawsOnTheLayerAndBackLayerUndoesIt() {
        freshCompose()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = CanvasFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val engine = fragment.drawViewModel
        // The canvas takes its size from the laid-out view; the layer matches it.
        awaitUntil { engine.canvasSize != null }
        val width = engine.canvasSize!!.width.toInt()
        val height = engine.canvasSize!!.height.toInt()
        // The stroke runs along the vertical middle, so it stays inside the canvas whatever its
        // height.
        val y = height / 2f

        val bitmap = ImageBitmap(width, height)
        val state = LayerState()
        val layer = Layer(layerBitmap = bitmap, layerCanvas = Canvas(bitmap), layerState = state)
        // Writes the blank bitmap to the cache folder under the layer id and the state's file
        // name, the same path scheme used for the stroke's state below.
        runBlocking { saveToStorage(bitmap, activity, CACHE_LAYERS_ROOT_FOLDER, layer.layerId, state.cachedBitmapFileName) }
        assertTrue(fragment.setDrawLayers(listOf(layer)))
        fragment.setDrawingIsEnabled(true)
        assertTrue(engine.drawingIsEnabled)

        fragment.setBrush(BrushUi("file:///android_asset/paint/pencil_active.webp", 255, Color.RED, 40))
        // The brush bitmap loads asynchronously from the asset path; once it is there, width 40
        // must read as 8f.
        awaitUntil { engine.brushParams.value.brushBitmap != null }
        assertEquals(8f, engine.brushParams.value.width)

        runBlocking {
            val tracker = engine.provideDrawPositionTracker()
            tracker.emit(DrawPosition(Offset(5f, y), DrawState.Started))
            // Drag points from x 25 to x 95 pass through x 50, where the pixel is sampled.
            listOf(25f, 50f, 75f, 95f).forEach { tracker.emit(DrawPosition(Offset(it, y), DrawState.Drag)) }
            tracker.emit(DrawPosition(Offset(95f, y), DrawState.End))
        }
        val drawn = engine.layers.value[0]
        // Shifting by ushr 24 keeps the alpha byte of the ARGB pixel, and a nonzero alpha means
        // the stroke painted there.
        assertNotEquals(0, drawn.layerBitmap!!.asAndroidBitmap().getPixel(50, y.toInt()) ushr 24)
        val strokeState = drawn.layerState!!
        // The stroke creates a new layer state whose bitmap file appears in the cache later, under
        // the same layer id folder.
        awaitUntil { File(activity.cacheDir, "$CACHE_LAYERS_ROOT_FOLDER/${layer.layerId}/${strokeState.cachedBitmapFileName}").exists() }

        fragment.undo()
        // Undo must put back a state equal to the original LayerState.
        awaitUntil { engine.layers.value[0].layerState == state }
        // Alpha 0 again at the sampled pixel shows that the bitmap went back to the blank layer.
        assertEquals(0, engine.layers.value[0].layerBitmap!!.asAndroidBitmap().getPixel(50, y.toInt()) ushr 24)
        // The undone stroke must be kept as exactly one redo state.
        assertNotNull(engine.layers.value[0].redoLayerStates.singleOrNull())
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun openIo() = openJavaIo()
    }
}
