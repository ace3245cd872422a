/*
 * Robolectric tests that start the app through an AppHost and drive it by clicks, direct
 * navigation and waits, reading the navigation destination after each step. JUnit builds a new
 * class instance per test, so every test has its own host, and stop ends it afterwards. After each
 * click the test idles or waits before it reads the screen again, and it looks up later views only
 * after that.
 */
package com.renbetra.FashionDesignSketches

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.example.shared_data.project.data.LayersFilesManager
import com.example.shared_data.project.data.projects.ProjectRepository
import com.example.shared_data.project.di.DataModule
import com.example.test.pngImage
import com.example.test.saveWithPreview
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import stories.server.StoriesServer

/** The stories tutorial, the story viewer and the contest's sent dialog, reached from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class StoriesAndContestRoutesTest {
    /**
     * One host per test, because JUnit builds a new instance of this class for each test method.
     */
    private val host = AppHost()

    @After
    fun stop() = host.stop()

    @Test
    fun aFirstStartShowsTheStoriesTutorialOnceAndATapClosesIt() {
        val activity = host.launch()
        host.idle(3000)
        // The start offer is closed first; on a first start the tutorial is expected right behind
        // it.
        host.closeStartOffer(activity)
        assertEquals(R.id.tutorialFragment2, host.nav(activity).currentDestination!!.id)
        val tutorial = host.screen(activity).requireView()
        // The exact comparison below needs the name in place, so the test waits for it first.
        host.waitUntil { "Anna" in host.texts(tutorial) }
        // The texts must come in this order, with nothing else: title, first description, the name
        // Anna, then the second description.
        assertEquals(listOf(R.string.stories_tutorial_title, R.string.stories_tutorial_description_first)
            .map(activity::getString) + "Anna" + activity.getString(R.string.stories_tutorial_description_second),
            host.texts(tutorial))
        tutorial.performClick()
        host.idle()
        assertEquals(R.id.projectsFragment, host.nav(activity).currentDestination!!.id)

        // A second launch of the same host is expected to skip the tutorial and land on projects.
        val next = host.launch()
        host.idle(3000)
        host.closeStartOffer(next)
        assertEquals(R.id.projectsFragment, host.nav(next).currentDestination!!.id)
    }

    @Test
    fun aStoryFromTheStripPlaysByItselfAndMovesOnToTheNextStory() {
        // The strip shows the newest first: Ivy Marsh, Anna, Bella. Anna, second, is tapped.
        host.stories.addStory(StoriesServer.Story("s2", "Ivy Marsh", "2026-01-03", "2026-01-03",
            listOf(StoriesServer.Work("iw1", pngImage(), "2026-01-03"))))
        host.stories.addStory(StoriesServer.Story("s3", "Bella", "2026-01-01", "2026-01-01",
            listOf(StoriesServer.Work("w2", pngImage(), "2026-01-01"))))
        val activity = host.startToProjects()
        val strip = activity.requireViewById<ViewGroup>(R.id.container_for_stories)
        // Waits for Bella, third in the strip, before tapping position 1.
        host.waitUntil { "Bella" in host.texts(strip) }
        // Frames wait for the test's clock: each played tick redraws the page, and a frame that
        // moved the clock on by itself would let the whole story play out within one idle.
        ShadowChoreographer.setPaused(true)
        host.views(strip).filterIsInstance<RecyclerView>().first()
            .findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        host.idle()
        val pager = host.screen(activity).requireView().requireViewById<ViewPager2>(R.id.viewpager)
        // Anna's page: her work's image comes from the stand-in over the network, in real time; then the story plays.
        fun anna() = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1)?.itemView
        host.waitUntil { anna()?.findViewById<ImageView>(R.id.story_preview)?.drawable != null }
        // Waits for the seek bar to reach 1000 while the pager is still on page 1, which the next
        // line checks.
        host.waitUntil { anna()!!.requireViewById<SeekBar>(R.id.story_seek_bar).progress >= 1000 }
        assertEquals(1, pager.currentItem)
        // The pager then turns to page 2 with no swipe, and the destination stays the story
        // viewer.
        host.waitUntil { pager.currentItem == 2 }
        assertEquals(R.id.storiesDetailFragment, host.nav(activity).currentDestination!!.id)
    }

    @Test
    fun aSentEntryShowsTheSentDialogAndOkLeavesIt() {
        val app = host.app
        // Saves project p1 with a preview before launch, so the contest grid has an item at
        // position 0.
        val db = DataModule.provideAppDatabase(app)
        ProjectRepository(DataModule.provideProjectDao(db), LayersFilesManager(app)).saveWithPreview(app, "p1", "p1")
        db.close()
        // Gives the package manager one activity for mailto SENDTO intents, for the apps list to
        // offer.
        val mail = ComponentName("org.mail.app", "org.mail.app.Compose")
        shadowOf(app.packageManager).addActivityIfNotPresent(mail)
        shadowOf(app.packageManager).addIntentFilterForActivity(mail,
            IntentFilter(Intent.ACTION_SENDTO).apply { addDataScheme("mailto") })
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

        val activity = host.startToProjects()
        val nav = host.nav(activity)
        nav.navigate(R.id.contestFragment)
        host.idle()
        val contest = host.screen(activity).requireView()
        val grid = contest.requireViewById<RecyclerView>(R.id.projects)
        host.waitUntil { grid.findViewHolderForAdapterPosition(0) != null }
        // Selecting the first project and pressing the action view must lead to the apps list.
        grid.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<View>(R.id.contest_selectable_button).performClick()
        host.idle()
        contest.requireViewById<View>(R.id.action_view).performClick()
        host.idle()
        assertEquals(R.id.listOfAppsFragment, nav.currentDestination!!.id)
        val apps = host.screen(activity).requireView().requireViewById<RecyclerView>(R.id.apps)
        host.waitUntil { apps.findViewHolderForAdapterPosition(0) != null }
        apps.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Tapping the app starts an activity for result; the test polls until one is queued.
        host.waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }

        // The user comes back from the mail app.
        val chooser = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, null)
        host.idle()
        assertEquals(R.id.projectSentDialogFragment, nav.currentDestination!!.id)
        val dialog = host.screen(activity).requireView()
        assertEquals(listOf(activity.getString(R.string.contest_project_sent), activity.getString(R.string.ok)),
            host.texts(dialog))
        dialog.requireViewById<View>(R.id.ok).performClick()
        host.idle()
        // OK returns to the contest screen, not to the apps list that the route passed through.
        assertEquals(R.id.contestFragment, nav.currentDestination!!.id)
    }
}
