/*
 * Gives each app-level test one setup object. Construction starts two local servers, seeds one
 * story, points the app's settings at the servers, sets the device id and creates the startup and
 * Picasso providers, so it must exist before any activity launches, and stop must follow. The
 * navigation helpers take a launched SingleActivity from splash through the start offer to
 * projects. The view helpers walk the view tree, Compose semantics included, to collect what is
 * visible.
 */
package com.renbetra.FashionDesignSketches

import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.altenia.feature_offers.ui.DefaultOfferActivity
import com.example.feature_stories.di.DataHiltModule
import com.example.shared_data.project.di.DataModule
import com.example.test.freshCompose
import com.example.test.pngImage
import com.squareup.picasso.PicassoProvider
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowView
import ai.server.AiServer
import stories.server.StoriesServer

/**
 * The host's part of a start under Robolectric: the stand-in servers on this machine with the
 * app's settings pointed at them, the device id, and the manifest's content providers, which a
 * phone creates before the app and Robolectric does not.
 */
class AppHost {
    /**
     * Property initializers run before the init block, so both servers are started and their base
     * URLs known when the settings below read them.
     */
    val stories = StoriesServer().start()
    val ai = AiServer().start()
    val app = ApplicationProvider.getApplicationContext<App>()

    init {
        freshCompose()
        // A view animation runs as the framework runs it, frame by frame as the view draws, so
        // an endless one (the editor tutorial's pulse) doesn't hold the looper.
        ShadowView.setUseRealViewAnimations(true)
        // One story with one work whose image is a generated PNG; the story's author name is the
        // text tests later wait for on screen.
        stories.addStory(StoriesServer.Story("s1", "Anna", "2026-01-01", "2026-01-02",
            listOf(StoriesServer.Work("w1", pngImage(), "2026-01-01"))))
        // The stories URL goes through a system property and the AI URL straight into DataModule,
        // both before any activity is launched.
        System.setProperty(DataHiltModule.STORIES_URL_SETTING, stories.baseUrl)
        DataModule.aiBaseUrl = ai.baseUrl
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        // The authorities must match the manifest's, built from the package name plus each
        // provider's suffix.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        Robolectric.setupContentProvider(PicassoProvider::class.java, "${app.packageName}.com.squareup.picasso")
    }

    fun stop() {
        stories.stop()
        ai.stop()
    }

    /**
     * Advances the main looper clock by ms and runs whatever is then due; the default 0 runs only
     * what is already due.
     */
    fun idle(ms: Long = 0) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

    /**
     * Up to 1000 rounds of check, then advance 10 ms, then sleep 5 ms: about 10 s of looper time
     * and at least 5 s of real time. A condition already true returns without advancing the clock.
     */
    fun waitUntil(condition: () -> Boolean) {
        repeat(1000) {
            if (condition()) return
            idle(10)
            Thread.sleep(5)
        }
        throw AssertionError("condition not met in time")
    }

    /** Launches the manifest's launcher activity, as a phone does. */
    fun launch(): SingleActivity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SingleActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(SingleActivity::class.java, intent).setup().get()
    }

    /** After the splash's 3 s the start offer opens; the user closes it and projects show. */
    fun closeStartOffer(activity: SingleActivity, onOffer: (DefaultOfferActivity) -> Unit = {}) {
        // The offer is started for result, so it is taken from the for-result queue, which also
        // removes it.
        val offer = shadowOf(activity).nextStartedActivityForResult
        assertEquals(DefaultOfferActivity::class.java.name, offer.intent.component!!.className)
        val screen = Robolectric.buildActivity(DefaultOfferActivity::class.java, offer.intent).setup()
        idle()
        // Runs while the offer is on screen, after one idle, for example to take a screenshot.
        onOffer(screen.get())
        screen.get().onBackPressedDispatcher.onBackPressed()
        // Hands the offer's result code back to the splash's activity with no data, as the system
        // does when the offer finishes.
        shadowOf(activity).receiveResult(offer.intent, shadowOf(screen.get()).resultCode, null)
        idle()
    }

    fun startToProjects(): SingleActivity {
        val activity = launch()
        assertEquals(R.id.splashFragment, nav(activity).currentDestination!!.id)
        // Advances past the splash's 3 s wait so the start offer is launched.
        idle(3000)
        closeStartOffer(activity)
        // On a first start the stories tutorial opens over the projects; a tap closes it.
        if (nav(activity).currentDestination!!.id == R.id.tutorialFragment2) {
            screen(activity).requireView().performClick()
            idle()
        }
        assertEquals(R.id.projectsFragment, nav(activity).currentDestination!!.id)
        return activity
    }

    fun nav(activity: SingleActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /** The screen or dialog on top of the nav host. */
    fun screen(activity: SingleActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.last()

    /**
     * Depth-first with each view before its children: a group with two leaf children gives [group,
     * child0, child1].
     */
    fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** The texts a person sees under the view, Compose content included. */
    fun texts(view: View): List<String> = views(view).flatMap {
        when {
            // Only shown TextViews with non-blank text count; hidden ones are skipped.
            it is TextView && it.isShown && it.text.isNotBlank() -> listOf(it.text.toString())
            // A Compose host contributes the texts in its unmerged semantics tree instead of
            // views.
            it is ViewRootForTest -> texts(it.semanticsOwner.unmergedRootSemanticsNode)
            else -> emptyList()
        }
    }

    /**
     * A node's Text property can hold several strings, or none, which orEmpty covers; the node's
     * own texts come before its children's.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
