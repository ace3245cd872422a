/*
 * Checks the editor's colours, undo and redo, and saving and reopening, by clicking its buttons
 * with performClick and drawing finger strokes on its canvas. Each test must call
 * drawInNewProject() first: it marks the tutorial as seen, starts at the projects list, picks the
 * podium model and waits until the canvas has drawn and made its first layer. stroke() then draws
 * one line and waits until the editor's count of layers grows by one. layer() reads the newest
 * draw-engine layer, whose bitmap and undo and redo stacks the tests compare.
 */
package com.renbetra.FashionDesignSketches

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.example.feature_choice_model.presentation.ChoiceModelFragment
import com.example.feature_choice_model.presentation.ChoiceModelViewModel
import com.example.feature_edit_project.EditProjectHiltModule
import com.example.feature_edit_project.feature_main.presentation.MainFragment
import com.example.feature_edit_project.feature_main.utils.INACTIVE_ALPHA
import com.example.feature_save_project.presentation.SaveProjectFragment
import com.example.shared_utils.ModelsConstants
import com.example.test.stroke
import com.example.test.waitUntil
import com.ixtenia.draw_engine.DrawEngine.DrawConstants.CACHE_LAYERS_ROOT_FOLDER
import com.ixtenia.draw_engine.DrawEngine.domain.Layer
import com.ixtenia.draw_engine.openJavaIo
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/** The editor's history and colours, from the app's start with finger strokes on its canvas. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditorHistoryAndPaletteTest {
    private val host = AppHost()
    private lateinit var activity: SingleActivity

    @After
    fun stop() = host.stop()

    /**
     * Fails with a ClassCastException if the screen in front is not the editor.
     */
    private fun editor() = host.screen(activity) as MainFragment

    /**
     * The last layer of the canvas's draw model; strokes land in it, and it holds the undo and
     * redo stacks.
     */
    private fun layer(): Layer = editor().canvasFragment!!.drawViewModel.layers.value.last()

    /**
     * Counts the layers in the editor's own state rather than the draw engine's list; it is 0
     * after the only stroke is undone.
     */
    private fun drawnLayers() = editor().viewModel.layersState.value.listOfLayers.size

    /** A finger stroke across the canvas's middle; the screen counts it as one more layer. */
    private fun stroke() {
        val before = drawnLayers()
        val canvas = editor().canvasFragment!!.requireView()
        // A horizontal stroke at half the canvas's height, starting 40 px left of centre.
        canvas.stroke(MotionEvent.TOOL_TYPE_FINGER, canvas.height / 2f, canvas.width / 2f - 40f)
        waitUntil(what = "the stroke") { drawnLayers() == before + 1 }
    }

    /** From the start of a user who saw the editor's tutorial before: a new podium project, the pencil on. */
    private fun drawInNewProject() {
        // Marks the tutorial as seen, so the editor opens without it.
        EditProjectHiltModule().provideTutorialRepository(host.app).setTutorialVisibility(true)
        activity = host.startToProjects()
        activity.requireViewById<View>(R.id.create_project).performClick()
        waitUntil { host.screen(activity) is ChoiceModelFragment }
        val choice = host.screen(activity) as ChoiceModelFragment
        val models = ViewModelProvider(choice)[ChoiceModelViewModel::class.java]
        waitUntil { models.sections.value.isNotEmpty() }
        models.onModelSelected(ModelsConstants.PODIUM_ID, choice.getString(com.example.shared_resources.R.string.model_hint), choice.requireContext())
        waitUntil { (host.screen(activity) as? MainFragment)?.view != null }
        activity.requireViewById<View>(R.id.paint).performClick()
        // A phone draws the canvas in its next frame, and the first drawing makes its layer.
        val canvas = editor().canvasFragment!!.requireView()
        waitUntil { canvas.width > 0 }
        // The bitmap is thrown away; only the draw call matters.
        canvas.draw(Canvas(Bitmap.createBitmap(canvas.width, canvas.height, Bitmap.Config.ARGB_8888)))
        waitUntil { editor().canvasFragment!!.drawViewModel.let { it.drawingIsEnabled && it.layers.value.isNotEmpty() } }
    }

    @Test
    fun aPickedPaletteColoursTheNextStroke() {
        drawInNewProject()
        // Re-read on every call: the colour string of the one active swatch; first throws if no
        // swatch is active.
        val active = { editor().viewModel.colorsState.value.listOfColors.first { it.isActive }.color }
        val before = active()
        activity.requireViewById<View>(R.id.pallets).performClick()
        val palettes = { activity.findViewById<RecyclerView>(R.id.palettes) }
        // Position 1 is a palette; the wait lasts until its holder is bound.
        waitUntil { palettes()?.findViewHolderForAdapterPosition(1) != null }
        palettes()!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Also waits for the brushes screen's palettes button, so that screen is back before
        // drawing.
        waitUntil { active() != before && activity.findViewById<View>(R.id.pallets) != null }

        stroke()
        val bitmap = layer().layerBitmap!!.asAndroidBitmap()
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // The most opaque pixel of the layer is taken as the stroke's colour, because edge pixels
        // are faded.
        val drawn = pixels.maxBy { Color.alpha(it) }
        val expected = Color.parseColor(active())
        // Kept premultiplied at the brush's alpha of 250, a channel may come back one off.
        for (channel in listOf(Color::red, Color::green, Color::blue)) {
            // Each channel may differ by at most 1.
            assertEquals(channel(expected).toFloat(), channel(drawn).toFloat(), 1f)
        }
    }

    @Test
    fun aStrokeAfterUndoLeavesNothingToRedo() {
        drawInNewProject()
        stroke()
        activity.requireViewById<View>(R.id.back_layer).performClick()
        // After undo the editor counts no layers while the draw layer holds a redo state.
        waitUntil(what = "the undo") { drawnLayers() == 0 && layer().redoLayerStates.isNotEmpty() }
        stroke()
        // A stroke made after an undo empties the redo stack.
        assertTrue(layer().redoLayerStates.isEmpty())

        host.idle()
        val forward = activity.requireViewById<View>(R.id.forward_layer)
        // With nothing to redo, the forward button shows the inactive alpha, and clicking it
        // leaves the one stroke in place.
        assertEquals(INACTIVE_ALPHA, forward.alpha)
        forward.performClick()
        host.idle()
        assertEquals(1, drawnLayers())
    }

    @Test
    fun aReopenedProjectKeepsItsLastStroke() {
        drawInNewProject()
        stroke()
        val drawn = layer()
        // Copied into a new immutable bitmap, so drawing after this cannot change what is
        // compared.
        val saved: Bitmap = drawn.layerBitmap!!.asAndroidBitmap().copy(Bitmap.Config.ARGB_8888, false)
        // The number of undo states, compared again after the project is reopened.
        val history = drawn.prevLayerStates.size
        // The stroke's state is written to the cache in the background; the user saves once it is.
        val written = File(activity.cacheDir, "$CACHE_LAYERS_ROOT_FOLDER/${drawn.layerId}/${drawn.layerState!!.cachedBitmapFileName}")
        // decodeFile returns null until the file exists, so the wait lasts until it holds exactly
        // the stroke's pixels.
        waitUntil(what = "the stroke written") { BitmapFactory.decodeFile(written.path)?.sameAs(saved) == true }

        activity.requireViewById<View>(R.id.save).performClick()
        waitUntil { host.screen(activity) is SaveProjectFragment && host.screen(activity).view != null }
        host.screen(activity).requireView().requireViewById<View>(R.id.save).performClick()
        host.idle()
        // The save screen's button opens the name dialog, which idle() has let show.
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        dialog.requireViewById<EditText>(R.id.name).setText("Coat")
        dialog.requireViewById<View>(R.id.ok).performClick()
        val grid = { activity.findViewById<RecyclerView>(R.id.projects) }
        // Position 1 is the first saved project, because position 0 holds the contest card.
        waitUntil { grid()?.findViewHolderForAdapterPosition(1) != null }
        // Frames stand still while the project opens, so the editor's 50 ms wait before its undo
        // and redo is still ahead when its saved layer is seen.
        ShadowChoreographer.setPaused(true)
        grid()!!.findViewHolderForAdapterPosition(1)!!.itemView.requireViewById<View>(R.id.selectable_button).performClick()
        // Waits until the reopened draw model holds a layer with the saved layer's id.
        waitUntil { (host.screen(activity) as? MainFragment)?.canvasFragment?.drawViewModel?.layers?.value?.any { it.layerId == drawn.layerId } == true }
        // Kept so the test can tell this loaded layer from the one that the undo and redo later
        // put in its place.
        val loaded = layer()
        ShadowChoreographer.setPaused(false)
        // 60 ms of idle frames passes the editor's 50 ms wait.
        host.idle(60)
        // !== compares identity, so a different layer object must appear.
        waitUntil(what = "the reopened layer to show its last stroke after the undo and redo") { layer() !== loaded && layer().redoLayerStates.isEmpty() }
        assertEquals(history, layer().prevLayerStates.size)
        assertTrue(saved.sameAs(layer().layerBitmap!!.asAndroidBitmap()))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun openIo() = openJavaIo()
    }
}
