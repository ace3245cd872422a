/*
 * Drives the whole editor from the projects screen with finger taps: each control is found,
 * checked by visible() to lay out at 16 px or more in its window, and tapped at a point of that
 * window rectangle through tap(). A tap goes to the window's root, so whatever lies on top at that
 * point gets it. The steps share one activity and one AppHost and must run in this order, since
 * each screen is reached from the one before: model choice, tutorial, clothes, brushes, a stroke,
 * palettes, the AI sheet, offers, the exit dialog and the save preview. Pixel checks read
 * screenshots of the decor view and the sketch that host.ai received, mapping the stroke's screen
 * point into each image's own pixels.
 */
package com.renbetra.FashionDesignSketches

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.altenia.feature_offers.ui.OfferActivity
import com.example.feature_choice_model.presentation.ChoiceModelFragment
import com.example.feature_choice_model.presentation.ChoiceModelViewModel
import com.example.feature_edit_project.feature_ai_generation.AiGenerationViewModel
import com.example.feature_edit_project.feature_brushes.presentation.BrushesViewModel
import com.example.feature_edit_project.feature_brushes.presentation.adapter.ColorAdapter
import com.example.feature_edit_project.feature_canvas.CanvasFragment
import com.example.feature_edit_project.feature_exit_dialog.ExitFragment
import com.example.feature_edit_project.feature_palettes.presentation.PalettesAdapter
import com.example.feature_save_project.presentation.SaveProjectFragment
import com.example.shared_utils.ModelsConstants
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixtenia.draw_engine.openJavaIo
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.example.test.touch
import com.example.test.waitUntil

/**
 * The editor by touch from the app's start: each control shows at a visible size and a tap at its
 * centre, dispatched as MotionEvents to its window, does its job; a stroke shows on the model and
 * reaches the AI server. Screenshots go to target/editor-*.png.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditorByTouchTest {
    /**
     * Shared by every helper below; stop() runs it down after the test.
     */
    private val host = AppHost()
    /**
     * Set by startToProjects() when the test starts; every view lookup goes through it, so no
     * helper may run before that.
     */
    private lateinit var activity: SingleActivity

    @After
    fun stop() = host.stop()

    /**
     * The outer nav host's primary fragment, meaning the screen now in front; the !! throws when
     * no fragment is primary yet.
     */
    private fun shown(): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    private fun await(condition: () -> Boolean) = host.waitUntil(condition)

    /**
     * requireViewById throws when the id is not in the activity's tree, so a missing control fails
     * at lookup.
     */
    private fun <T : View> find(id: Int): T = activity.requireViewById(id)

    /** Lets [ms] of frames pass, so animations (the clothes column's, the sheets') end. */
    private fun frames(ms: Int) = repeat(ms / 16) { host.idle(16) }

    /**
     * Sends a finger down and then up at one point: the rect's vertical centre, atX of its width
     * from the left. The coordinates are window coordinates, so root must be the window's root.
     * For example, bounds 100..300 wide at atX 0.9 tap at x = 100 + 200 * 0.9 = 280.
     */
    private fun tap(root: View, bounds: Rect, atX: Float = 0.5f) {
        val x = bounds.left + bounds.width() * atX
        root.touch(MotionEvent.ACTION_DOWN, MotionEvent.TOOL_TYPE_FINGER, x to bounds.exactCenterY())
        root.touch(MotionEvent.ACTION_UP, MotionEvent.TOOL_TYPE_FINGER, x to bounds.exactCenterY())
    }

    /** Where the view shows in its window, checked to be at a visible size. */
    private fun visible(view: View): Rect {
        val bounds = Rect()
        // getResourceEntryName needs a real resource id, so a view without one is named by
        // toString().
        val name = if (view.id > 0) view.resources.getResourceEntryName(view.id) else view.toString()
        // A view that has just come waits for its first layout.
        waitUntil(what = "$name to show") { view.isShown && view.getGlobalVisibleRect(bounds) }
        // 16 px on each side is the floor; a view squeezed to a sliver would otherwise pass the
        // isShown check.
        assertTrue("$name is ${bounds.width()}x${bounds.height()}", bounds.width() >= 16 && bounds.height() >= 16)
        return bounds
    }

    /**
     * The tap goes through the root at the view's window rectangle rather than to the view itself.
     */
    private fun tap(view: View, atX: Float = 0.5f) = tap(view.rootView, visible(view), atX)

    /**
     * Turns fractions of the rect into a window point; at(0.5f, 0.5f) is the centre.
     */
    private fun Rect.at(x: Float, y: Float) = Pair(left + width() * x, top + height() * y)

    /** Compose nodes under [view] with a click action, with the texts each holds. */
    private fun clickables(view: View): List<Pair<List<String>, Rect>> =
        host.views(view).filterIsInstance<ViewRootForTest>().flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .filter { SemanticsActions.OnClick in it.config }
            .map { node ->
                val b = node.boundsInWindow
                // The node's window bounds are floats; each edge is truncated to a whole pixel.
                texts(node) to Rect(b.left.toInt(), b.top.toInt(), b.right.toInt(), b.bottom.toInt())
            }

    /**
     * Depth first, each node before its children, over the unmerged tree, so each node keeps its
     * own config.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * Collects every Text on the node and its descendants, so a clickable card matches by any
     * label inside it; nodes without Text add nothing.
     */
    private fun texts(node: SemanticsNode): List<String> =
        nodes(node).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /**
     * Draws the decor view onto a new bitmap of the window's size, writes it as a PNG and returns
     * it for pixel reads; FileOutputStream fails if the target folder is missing under the working
     * directory.
     */
    private fun screenshot(name: String): Bitmap {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/editor-$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return bitmap
    }

    /**
     * nextStartedActivity removes the intent it returns, so each call sees only the activity
     * started since the last call, and gets null when there is none.
     */
    private fun offerPlace(): String? =
        shadowOf(activity).nextStartedActivity?.getStringExtra(OfferActivity.Keys.PLACE)

    /**
     * Dark means all three channels are under 100, whatever the alpha; black passes and white does
     * not.
     */
    private fun isDark(color: Int) = Color.red(color) < 100 && Color.green(color) < 100 && Color.blue(color) < 100

    @Test
    fun everyControlOfTheEditorWorksByTouchAndAStrokeReachesTheAiServer() {
        // Each step below reaches the screen that the next step needs, so the steps cannot be
        // reordered.
        activity = host.startToProjects()
        val nav = host.nav(activity)
        tap(find(R.id.create_project))
        await { shown() is ChoiceModelFragment }
        val choice = shown() as ChoiceModelFragment
        // The ViewModel is taken from the fragment itself, so it is the same instance the screen
        // uses.
        val models = ViewModelProvider(choice)[ChoiceModelViewModel::class.java]
        await { models.sections.value.isNotEmpty() }
        // What the choice screen's tap on the free podium model does.
        models.onModelSelected(ModelsConstants.PODIUM_ID, choice.getString(com.example.shared_resources.R.string.model_hint), choice.requireContext())
        // The inner nav controller looked up next lives in the editor's layout, so the wait
        // includes its save button.
        await { nav.currentDestination!!.id == R.id.editProjectFragment && activity.findViewById<View>(R.id.save) != null }
        val inner = activity.findNavController(R.id.edit_project_nav_host)

        // On a first visit the tutorial opens by itself over the editor, showing the pencil and
        // premium buttons; its pulse runs through seconds of frames, and a tap closes it.
        await { inner.currentDestination!!.id == R.id.tutorialFragment && activity.findViewById<View>(R.id.paint_tutorial) != null }
        // 4000 ms at 16 ms a step is 250 idle frames.
        frames(4000)
        visible(find(R.id.paint_tutorial))
        visible(find(R.id.premium_view_tutorial))
        screenshot("tutorial")
        // The view carries a classic View animation; started but not yet ended shows it is still
        // running after those frames.
        val pulse = find<View>(R.id.animation).animation!!
        assertTrue(pulse.hasStarted() && !pulse.hasEnded())
        tap(find(R.id.tutorial_description))
        await { inner.currentDestination!!.id == R.id.brushesFragment && activity.findViewById<View>(R.id.brush_bottom_sheet) != null }
        frames(500)

        val main = shown()
        val toolbar = listOf(R.id.cross, R.id.back_layer, R.id.forward_layer, R.id.zoom, R.id.paint, R.id.ai, R.id.premium, R.id.save, R.id.contest)
        toolbar.forEach { visible(find<View>(it)) }
        val types = find<RecyclerView>(R.id.clothe_type)
        // Exactly two clothes types: index 1 is tapped now and position 0 later.
        await { types.childCount == 2 }

        // A clothes type opens its clothes; the free one dresses the model, the paid one offers premium.
        tap(types.getChildAt(1))
        // The tapped type's underline shows once that type is selected.
        await { types.getChildAt(1).requireViewById<View>(R.id.active_line).isShown }
        val clothes = find<ComposeView>(R.id.clothes_cv)
        // Two clickable items are expected, read below in layout order as the paid one and then
        // the free one.
        await { clickables(clothes).size == 2 }
        // Lets the column finish moving, so the bounds read next are final.
        frames(500)
        val (paid, free) = clickables(clothes).map { it.second }
        tap(clothes.rootView, paid)
        assertEquals("clothes", offerPlace())
        val save = find<View>(R.id.save)
        // Save's alpha serves as the editor's state in the steps below: 0.3 with nothing drawn or
        // worn, 1 once there is.
        assertEquals(0.3f, save.alpha)
        tap(clothes.rootView, free)
        await { save.alpha == 1f }
        frames(500)
        screenshot("clothes")
        // Undo dims save again and redo brightens it, so both history buttons act on the dressing.
        tap(find(R.id.back_layer))
        await { save.alpha == 0.3f }
        tap(find(R.id.forward_layer))
        await { save.alpha == 1f }
        frames(300)
        // The first type is found by adapter position, and tapping it dims save again.
        tap(types.findViewHolderForAdapterPosition(0)!!.itemView)
        await { save.alpha == 0.3f }

        // The pencil opens the brushes sheet; a brush, the colours and a colour are chosen by touch.
        tap(find(R.id.paint))
        val sheet = find<View>(R.id.brush_bottom_sheet)
        await { BottomSheetBehavior.from(sheet).state == BottomSheetBehavior.STATE_EXPANDED }
        val brushes = ViewModelProvider(activity)[BrushesViewModel::class.java]
        val list = find<RecyclerView>(R.id.list_of_brushes)
        // Waits for more than two brushes with their icons loaded, so the tap at index 1 lands on
        // a drawn item.
        await { list.childCount > 2 && (list.getChildAt(1).requireViewById<ImageView>(R.id.icon)).drawable != null }
        tap(list.getChildAt(1))
        // The active brush is identified by its file name.
        await { brushes.brush.value.fileName!!.endsWith("pencil_active.webp") }
        val width = brushes.brush.value.width
        // A tap at 90% of the width control sets a width above the earlier one; only the increase
        // is checked.
        tap(find(R.id.brush_width), atX = 0.9f)
        await { brushes.brush.value.width > width }
        tap(find(R.id.toggle_color_visibility))
        val colors = find<RecyclerView>(R.id.colors)
        // Seven swatches; the seventh, at index 6, is expected to be black.
        await { colors.isShown && colors.childCount == 7 }
        visible(find(R.id.brush_color))
        visible(find(R.id.brush_alpha))
        tap(colors.getChildAt(6))
        // Black is checked both in the ViewModel and by the item's check mark.
        await { brushes.brush.value.color == Color.BLACK && colors.getChildAt(6).requireViewById<View>(R.id.check).isShown }
        frames(500)
        screenshot("brushes")

        // A stroke across the model's chest shows on screen.
        val canvas = visible(find(R.id.fragment_canvas))
        // The stroke runs at 35% of the canvas's height, from 30% to 70% of its width.
        val (x0, y) = canvas.at(0.3f, 0.35f)
        val x1 = canvas.at(0.7f, 0.35f).first
        val root = activity.window.decorView
        val finger = MotionEvent.TOOL_TYPE_FINGER
        root.touch(MotionEvent.ACTION_DOWN, finger, x0 to y)
        (1..8).forEach { root.touch(MotionEvent.ACTION_MOVE, finger, x0 + (x1 - x0) * it / 8 to y) }
        root.touch(MotionEvent.ACTION_UP, finger, x1 to y)
        val middle = canvas.at(0.5f, 0.35f)
        // Each poll takes and writes a new screenshot, and the stroke's midpoint has to turn dark
        // in one of them.
        await { isDark(screenshot("stroke").getPixel(middle.first.toInt(), middle.second.toInt())) }
        await { save.alpha == 1f }

        // The palettes screen closes by its cross; from it again, a palette's colours replace the editor's.
        tap(find(R.id.pallets))
        await { inner.currentDestination!!.id == R.id.palettesFragment && activity.findViewById<View>(R.id.palettes) != null }
        val palettes = find<RecyclerView>(R.id.palettes)
        await { palettes.childCount > 1 }
        // The list's parent holds the palettes screen's title and cross.
        val palettesScreen = palettes.parent as View
        visible(palettesScreen.requireViewById(R.id.title))
        visible(palettes.getChildAt(1).requireViewById<View>(R.id.first_color))
        screenshot("palettes")
        tap(palettesScreen.requireViewById<View>(R.id.cross))
        await { inner.currentDestination!!.id == R.id.brushesFragment && activity.findViewById<View>(R.id.pallets) != null }
        // The brushes screen comes back with its sheet closed: the pencil twice opens it again.
        tap(find(R.id.paint))
        tap(find(R.id.paint))
        await { BottomSheetBehavior.from(find<View>(R.id.brush_bottom_sheet)).state == BottomSheetBehavior.STATE_EXPANDED }
        tap(find(R.id.pallets))
        // The screen was built anew, so its list is looked up again and may still be absent.
        await { activity.findViewById<RecyclerView>(R.id.palettes)?.childCount ?: 0 > 1 }
        val palette = find<RecyclerView>(R.id.palettes)
        // The expected swatches are the palette's own colours followed by white and then black, as
        // strings.
        val chosen = (palette.adapter as PalettesAdapter).content[1].colors + listOf("#FFFFFF", "#000000")
        tap(palette.getChildAt(1))
        await { inner.currentDestination!!.id == R.id.brushesFragment }
        // The brushes screen's colour list must equal these strings exactly and in the same order.
        await { (colors.adapter as ColorAdapter).currentList.map { it.color } == chosen }

        // The AI sheet opens over the canvas; a style and the generate button send the sketch.
        tap(find(R.id.ai))
        // The sheet is inside the AI fragment's view, and its behaviour must reach expanded before
        // its nodes are read.
        val aiSheet = find<View>(R.id.ai_generation_fragment).requireViewById<View>(R.id.ai_generation_bottom_sheet)
        await { BottomSheetBehavior.from(aiSheet).state == BottomSheetBehavior.STATE_EXPANDED }
        // Scoped to the editor's main fragment, which also holds the canvas.
        val ai = ViewModelProvider(main)[AiGenerationViewModel::class.java]
        // The second style; the text of its title resource finds its card among the clickable
        // nodes.
        val style = ai.styles[1]
        val styleTitle = activity.getString(style.titleRes)
        await { clickables(aiSheet).any { styleTitle in it.first } }
        screenshot("ai")
        tap(aiSheet.rootView, clickables(aiSheet).first { styleTitle in it.first }.second)
        await { ai.selectedStyle.value == style }
        // The generate button is found by its label text.
        tap(aiSheet.rootView, clickables(aiSheet).first { "Создать видео" in it.first }.second)
        // Generation shows up as a job in host.ai, and single() below requires exactly one.
        await { host.ai.jobs.isNotEmpty() }
        val sketch = host.ai.jobs.values.single().image
        val engine = (main.childFragmentManager.findFragmentById(R.id.fragment_canvas) as CanvasFragment).drawViewModel
        // The drawing's size in pixels; the offsets below treat it as centred in the canvas rect,
        // so a canvas 1000 tall holding a drawing 800 tall gives top = canvas.top + 100.
        val size = engine.canvasSize!!
        val top = canvas.top + (canvas.height() - size.height) / 2
        val left = canvas.left + (canvas.width() - size.width) / 2
        // Maps the stroke's midpoint from window pixels into the sketch: subtract the drawing's
        // origin, divide by the drawing's size, then multiply by the sketch's size. For example,
        // 200 px into an 800-wide drawing on a 1024-wide sketch lands at x 256.
        val sketchPixel = sketch.getRGB(((middle.first - left) / size.width * sketch.width).toInt(),
            ((middle.second - top) / size.height * sketch.height).toInt())
        assertTrue("sketch pixel ${Integer.toHexString(sketchPixel)}", isDark(sketchPixel))
        // The alpha is forced to opaque, so a corner two pixels in must be white in colour
        // whatever its transparency.
        assertEquals(Color.WHITE, sketch.getRGB(2, 2) or 0xFF000000.toInt())

        // Unpaid, premium and the contest open the offer.
        tap(find(R.id.premium))
        assertEquals("premium", offerPlace())
        tap(find(R.id.contest))
        assertEquals("contest", offerPlace())
        // The zoom button is only checked to be shown at a visible size.
        visible(find(R.id.zoom))

        // The cross asks before leaving; cancel stays.
        tap(find(R.id.cross))
        await { inner.currentDestination!!.id == R.id.exitFragment }
        // The exit dialog is the last fragment of the inner nav host; its cancel view lives in the
        // dialog's own window, and tap() sends the tap through that window's root.
        tap((main.childFragmentManager.findFragmentById(R.id.edit_project_nav_host)!!.childFragmentManager.fragments.last() as ExitFragment)
            .requireDialog().requireViewById<View>(R.id.cancel))
        await { inner.currentDestination!!.id != R.id.exitFragment }

        tap(find(R.id.save))
        await { shown() is SaveProjectFragment && shown().view != null }
        // The save screen's preview shows the drawing: the stroke shows dark where the preview puts it.
        val look = shown().requireView().requireViewById<ImageView>(R.id.look)
        waitUntil(what = "the preview") { look.drawable != null }
        frames(500)
        // Maps the stroke's midpoint into the preview drawable's pixels, in the same proportions
        // used for the sketch.
        val point = floatArrayOf((middle.first - left) / size.width * look.drawable.intrinsicWidth,
            (middle.second - top) / size.height * look.drawable.intrinsicHeight)
        // The image matrix moves drawable pixels into the view's content box, which starts after
        // the padding.
        look.imageMatrix.mapPoints(point)
        val origin = IntArray(2).also { look.getLocationInWindow(it) }
        // The window pixel is the view's window location plus its padding plus the mapped point.
        val shot = screenshot("save").getPixel(origin[0] + look.paddingLeft + point[0].toInt(), origin[1] + look.paddingTop + point[1].toInt())
        assertTrue("preview pixel ${Integer.toHexString(shot)}", isDark(shot))
    }

    companion object {
        /**
         * Runs once for the class, before any of its tests.
         */
        @JvmStatic
        @BeforeClass
        fun openIo() = openJavaIo()
    }
}
