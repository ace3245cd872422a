/*
 * Runs the app from its launcher through real screens, with one AppHost per test whose servers are
 * stopped afterwards. The first test reaches projects, sees the notification permission request
 * and the stories strip filled from the server. The second goes from projects to settings, the
 * contest and a story detail, returning each time. The third fires a push and follows its
 * notification into the offer, then back to the launcher.
 */
package com.renbetra.FashionDesignSketches

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.LocaleList
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.altenia.feature_offers.ui.DefaultOfferActivity
import com.ixtenia.push.api.Push
import java.time.Duration
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The app from its start: App and SingleActivity, the real Hilt graph, navigator and screens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class AppStartTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own servers and seeded story.
     */
    private val host = AppHost()

    @After
    fun stop() = host.stop()

    @Test
    fun startShowsTheOfferThenProjectsWithTheStoriesStrip() {
        val activity = host.startToProjects()
        // On API 33 and later the projects screen asks for the notification permission.
        val ask = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, ask.action)
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), ask.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!.toList())
        host.waitUntil { "Anna" in host.texts(activity.requireViewById(R.id.container_for_stories)) }
        // containsAll ignores order and any extra calls to the server.
        assertTrue(host.stories.calls.map { it.path }.containsAll(listOf("profile/auth/api/login", "api/v1/stories")))
    }

    @Test
    fun projectsOpenSettingsContestAndAStoryAndComeBack() {
        val activity = host.startToProjects()
        val nav = host.nav(activity)
        activity.requireViewById<View>(R.id.settings).performClick()
        host.idle()
        assertEquals(R.id.settingsFragment, nav.currentDestination!!.id)
        activity.onBackPressedDispatcher.onBackPressed()
        host.idle()
        assertEquals(R.id.projectsFragment, nav.currentDestination!!.id)

        // The contest screen is reached through the navigator directly, not by a click.
        nav.navigate(R.id.contestFragment)
        host.idle()
        activity.onBackPressedDispatcher.onBackPressed()
        host.idle()
        assertEquals(R.id.projectsFragment, nav.currentDestination!!.id)

        val strip = activity.requireViewById<ViewGroup>(R.id.container_for_stories)
        host.waitUntil { "Anna" in host.texts(strip) }
        // Position 0 of the strip's first RecyclerView is the one seeded story.
        host.views(strip).filterIsInstance<RecyclerView>().first()
            .findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        host.idle()
        assertEquals(R.id.storiesDetailFragment, nav.currentDestination!!.id)
        activity.onBackPressedDispatcher.onBackPressed()
        host.idle()
        assertEquals(R.id.projectsFragment, nav.currentDestination!!.id)
    }

    @Test
    fun aPushTapOpensTheOffer() {
        val app = host.app
        // WorkManager came after App.onCreate here, so push was left off; a locale change makes
        // the app set push up again, as it does on a phone.
        app.onConfigurationChanged(Configuration(app.resources.configuration).apply { setLocales(LocaleList(Locale.FRENCH)) })
        Push.debugTrigger("promo", Duration.ZERO)
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        host.waitUntil { shadowOf(manager).allNotifications.isNotEmpty() }
        // single() fails unless exactly one notification was posted; savedIntent is the intent
        // inside its PendingIntent.
        val tap = shadowOf(shadowOf(manager).allNotifications.single().contentIntent).savedIntent
        assertEquals(DefaultOfferActivity::class.java.name, tap.component!!.className)
        val offer = Robolectric.buildActivity(DefaultOfferActivity::class.java, tap).setup().get()
        assertTrue(app.isOfferShowing)
        offer.onBackPressedDispatcher.onBackPressed()
        // Leaving a push-opened offer starts SingleActivity, flagged with skip_start_offer.
        val launcher: Intent = shadowOf(app).nextStartedActivity
        assertEquals(SingleActivity::class.java.name, launcher.component!!.className)
        assertTrue(launcher.getBooleanExtra("skip_start_offer", false))
    }
}
