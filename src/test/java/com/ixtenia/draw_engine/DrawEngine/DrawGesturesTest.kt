/*
 * Drives CanvasFragment in a real FragmentActivity with synthetic MotionEvents and reads the
 * outcome from its DrawViewModel. One test checks that a two-finger pinch and pan changes the
 * transform without drawing. The other checks that a finger stroke right after a stylus stroke is
 * dropped, while one made later is drawn. setUp resets Compose's dispatcher, waits for the canvas
 * size, then gives the engine one blank layer whose bitmap is also saved to the layer cache.
 * Native graphics mode makes the bitmaps hold real pixels, and openJavaIo runs once per class for
 * it.
 */
package com.ixtenia.draw_engine.DrawEngine

import android.os.Looper
import android.view.MotionEvent
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.fragment.app.FragmentActivity
import com.example.feature_edit_project.feature_canvas.CanvasFragment
import com.ixtenia.draw_engine.DrawEngine.DrawConstants.CACHE_LAYERS_ROOT_FOLDER
import com.ixtenia.draw_engine.DrawEngine.domain.Layer
import com.ixtenia.draw_engine.DrawEngine.domain.LayerState
import com.ixtenia.draw_engine.DrawEngine.util.saveToStorage
import com.ixtenia.draw_engine.openJavaIo
import kotlinx.coroutines.runBlocking
import com.example.test.freshCompose
import com.example.test.stroke
import com.example.test.touch
import com.example.test.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Real touch events on the editor's canvas: two fingers transform, a stylus rejects the palm. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DrawGesturesTest {
    private lateinit var fragment: CanvasFragment
    private lateinit var engine: DrawViewModel

    @Before
    fun setUp() {
        // Must run before any Compose view is created here, or state left by earlier tests stops
        // recomposition and pointer input.
        freshCompose()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        fragment = CanvasFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        engine = fragment.drawViewModel
        // Waits for the engine to learn the canvas size, which the layer bitmap is sized from.
        awaitUntil { engine.canvasSize != null }
        val bitmap = ImageBitmap(engine.canvasSize!!.width.toInt(), engine.canvasSize!!.height.toInt())
        val state = LayerState()
        val layer = Layer(layerBitmap = bitmap, layerCanvas = Canvas(bitmap), layerState = state)
        // The blank state is saved to the cache folder first, so an earlier state exists on disk
        // for the engine to go back to.
        runBlocking { saveToStorage(bitmap, activity, CACHE_LAYERS_ROOT_FOLDER, layer.layerId, state.cachedBitmapFileName) }
        fragment.setDrawLayers(listOf(layer))
        fragment.setDrawingIsEnabled(true)
    }

    private fun awaitUntil(condition: () -> Boolean) = waitUntil(5000, condition = condition)

    private fun touch(action: Int, tool: Int, vararg points: Pair<Float, Float>) = fragment.requireView().touch(action, tool, *points)

    private fun stroke(tool: Int, y: Float) = fragment.requireView().stroke(tool, y)

    /**
     * Each committed stroke pushes one earlier state, so the length of that history counts
     * strokes.
     */
    private fun strokes() = engine.layers.value[0].prevLayerStates.size

    /**
     * Alpha byte of one pixel on the first layer; it is 0 where nothing has been drawn.
     */
    private fun alphaAt(x: Int, y: Float) = engine.layers.value[0].layerBitmap!!.asAndroidBitmap().getPixel(x, y.toInt()) ushr 24

    @Test
    fun twoFingersZoomAndPanWithoutDrawing() {
        val finger = MotionEvent.TOOL_TYPE_FINGER
        touch(MotionEvent.ACTION_DOWN, finger, 100f to 100f)
        // Second finger goes down as pointer index 1, which is packed into the action's
        // pointer-index bits.
        touch(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), finger,
            100f to 100f, 150f to 100f)
        listOf(10f, 20f, 30f).forEach {
            // The fingers spread from 50 px apart to 70, 90 and 110 while both move down by the
            // step, so zoom rises above 1 and the pan is positive in y.
            touch(MotionEvent.ACTION_MOVE, finger, 100f - it to 100f + it, 150f + it to 100f + it)
        }
        touch(MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), finger,
            70f to 130f, 180f to 130f)
        touch(MotionEvent.ACTION_UP, finger, 70f to 130f)
        // Sleeps and then idles so delayed gesture or draw work finishes before the state is read.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()

        val transform = engine.transformState.value
        assertTrue("zoom ${transform.zoom}", transform.zoom > 1f)
        assertTrue("pan ${transform.draggedTo}", transform.draggedTo.y > 0f)
        assertEquals(0, strokes())
        // The first finger's start point stays transparent, because no stroke was drawn.
        assertEquals(0, alphaAt(100, 100f))
    }

    @Test
    fun stylusDrawsAndAFingerRightAfterItIsRejected() {
        // Stylus stroke at y = 100, running from x 40 to 120.
        stroke(MotionEvent.TOOL_TYPE_STYLUS, 100f)
        // Within the palm-rejection window after the stylus, a finger draws nothing.
        stroke(MotionEvent.TOOL_TYPE_FINGER, 200f)
        // x = 80 lies inside the span of both strokes.
        awaitUntil { strokes() > 0 && alphaAt(80, 100f) != 0 }
        Thread.sleep(300)
        // Still one stroke after a further wait, so the finger stroke was dropped rather than just
        // late.
        assertEquals(1, strokes())
        assertEquals(0, alphaAt(80, 200f))
        // Once the window has passed, the same finger stroke draws.
        Thread.sleep(500)
        stroke(MotionEvent.TOOL_TYPE_FINGER, 200f)
        // A second stroke now exists, and y = 200 has ink.
        awaitUntil { strokes() == 2 && alphaAt(80, 200f) != 0 }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun openIo() = openJavaIo()
    }
}
