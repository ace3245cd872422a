/*
 * Seeds three saved projects straight into the app's database through ProjectRepository before the
 * app starts, then works the projects grid through its views: renaming by typing, selecting by
 * long press, sharing, deleting through a dialog and opening. Steps check both what the grid shows
 * and what the repository holds, reading names back with runBlocking. Grid positions are one
 * higher than project order, because the contest card sits at position 0; deleting the first
 * project moves the rest up.
 */
package com.renbetra.FashionDesignSketches

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.shared_data.project.data.LayersFilesManager
import com.example.shared_data.project.data.projects.ProjectRepository
import com.example.shared_data.project.di.DataModule
import com.example.test.clearFileProviderRoots
import com.example.test.saveWithPreview
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The projects screen from the app's start, over the projects the app keeps in its Room database. */
@RunWith(RobolectricTestRunner::class)
// A phone's screen, tall enough for the grid's first rows.
@Config(application = App::class, qualifiers = "w411dp-h891dp")
class ProjectsScreenTest {
    private val host = AppHost()
    private val app = host.app
    // The app's own database file, opened as DataModule opens it.
    private val db = DataModule.provideAppDatabase(app)
    /**
     * Built on the DAO of that same database, so projects saved here show up in the app's grid.
     */
    private val repository = ProjectRepository(DataModule.provideProjectDao(db), LayersFilesManager(app))

    @After
    fun stop() {
        // The database closes before the host stops.
        db.close()
        host.stop()
    }

    private fun save(id: String) {
        clearFileProviderRoots()
        repository.saveWithPreview(app, id)
    }

    /**
     * null once the project is gone.
     */
    private fun name(id: String) = runBlocking { repository.getProjectBy(id)?.name }

    /**
     * Waits until the holder at that position is bound, since grid rows lay out over frames.
     */
    private fun item(grid: RecyclerView, position: Int): View {
        host.waitUntil { grid.findViewHolderForAdapterPosition(position) != null }
        return grid.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun gridRenamesSelectsSharesDeletesAndOpensProjects() {
        // Saved as ids a, b and c in that order; their names read Dress a, Dress b and Dress c.
        listOf("a", "b", "c").forEach(::save)
        val activity = host.startToProjects()
        val grid = activity.requireViewById<RecyclerView>(R.id.projects)
        // Three projects plus the contest card make 4 items.
        host.waitUntil { grid.adapter?.itemCount == 4 }
        assertEquals(2, (grid.layoutManager as GridLayoutManager).spanCount)
        // The contest card comes first, then the saved projects.
        item(grid, 0).requireViewById<View>(R.id.selectable_animation)
        assertEquals(listOf("Dress a", "Dress b", "Dress c"), (1..3).map {
            item(grid, it).requireViewById<EditText>(R.id.itemLookName).text.toString()
        })

        item(grid, 1).requireViewById<EditText>(R.id.itemLookName).setText("Coat")
        // Typing into the name field is enough to rename project a in the database.
        host.waitUntil { name("a") == "Coat" }

        // A long press enters selection mode: the options toolbar replaces the toolbar.
        item(grid, 1).requireViewById<View>(R.id.selectable_button).performLongClick()
        host.waitUntil { activity.requireViewById<View>(R.id.share).isShown }
        assertTrue(item(grid, 1).requireViewById<CheckBox>(R.id.checkBox).isChecked)

        activity.requireViewById<View>(R.id.share).performClick()
        host.waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("content", uri.scheme)
        // The shared file comes through the app's FileProvider, whose authority is the package
        // name plus .provider.
        assertEquals("${app.packageName}.provider", uri.authority)
        // The shared image is named after the selected project's id.
        assertTrue(uri.path!!.endsWith("/a.png"))

        activity.requireViewById<View>(R.id.delete).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.requireViewById<View>(R.id.ok).performClick()
        // Waits for one item fewer and for the dialog to close.
        host.waitUntil { grid.adapter?.itemCount == 3 && !dialog.isShowing }
        assertNull(name("a"))
        assertEquals(listOf("Dress b", "Dress c"), (1..2).map {
            item(grid, it).requireViewById<EditText>(R.id.itemLookName).text.toString()
        })

        item(grid, 1).requireViewById<View>(R.id.selectable_button).performClick()
        host.waitUntil { host.nav(activity).currentDestination!!.id == R.id.editProjectFragment }
        // The argument named KEY_PROJECT_POSITION carries the project's id, b, rather than its
        // grid position.
        assertEquals("b", host.nav(activity).currentBackStackEntry!!.arguments!!.getString("KEY_PROJECT_POSITION"))
    }
}
