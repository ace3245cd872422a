/*
 * Tests when the rate-us manager shows its prompt and what the rate-us dialog does with a rating.
 * The manager tests run under an application that reports offer state and inject Play's fake
 * review manager by reflection. They advance Robolectric's main looper to fire the manager's
 * timers and count prompts through its callback. History and limits are set up by writing the
 * "rate_us" shared preferences. The fragment test shows the dialog, sets the stars and presses
 * rate, then checks the toast, the dismissal and any activity started.
 */
package com.example.feature_rate_us

import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.RatingBar
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import com.example.feature_rate_us.presentation.RateUsFragment
import com.altenia.feature_offers.OfferWatcher
import com.google.android.play.core.review.testing.FakeReviewManager
import com.ixtenia.bridgeanalytics.BridgeAnalytics
import java.time.Duration
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The app as the offer screen sees it: it tells whether an offer shows and when one closed. */
class OfferWatcherApp : Application(), OfferWatcher {
    /**
     * Both properties are mutable so that tests can open and close an offer and set the close time
     * in wall-clock milliseconds.
     */
    override var isOfferShowing = false
    override var lastOfferClosedAt = 0L
}

@RunWith(RobolectricTestRunner::class)
@Config(application = OfferWatcherApp::class)
class RateUsManagerTest {

    /**
     * A property, so each test gets a fresh resumed activity; its application is OfferWatcherApp
     * because of the Config annotation.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val app = activity.application as OfferWatcherApp
    /**
     * The same preferences file holds the show dates and counters checked in these tests, so
     * writing it sets up the history.
     */
    private val prefs = activity.getSharedPreferences("rate_us", Context.MODE_PRIVATE)
    private var shown = 0

    @Before
    fun setUp() {
        // Analytics events collect in a shared list; clearing it keeps earlier tests' events out
        // of the contains checks.
        BridgeAnalytics.instance.events.clear()
    }

    /** The manager as the activity makes it, with Play's review flow answered by its fake. */
    private fun manager(isNewSession: Boolean): RateUsManager {
        val manager = RateUsManager(activity, isNewSession) { shown++ }
        val review = FakeReviewManager(activity)
        // The private fields are overwritten after construction, replacing the manager's own
        // review setup with the fake manager and its already completed review info.
        RateUsManager::class.java.getDeclaredField("reviewManager").apply { isAccessible = true }.set(manager, review)
        RateUsManager::class.java.getDeclaredField("reviewObjectInfo").apply { isAccessible = true }
            .set(manager, review.requestReviewFlow().result)
        // Adding the observer to an already resumed activity replays the lifecycle events up to
        // resumed at once.
        activity.lifecycle.addObserver(manager.lifecycleObserver)
        return manager
    }

    /**
     * Moves the looper clock on by the given seconds and runs the delayed callbacks that fall due;
     * 0 runs only what is already due.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun showsOnceAMonthAndThreeTimesAYearUnlessForced() {
        val manager = manager(isNewSession = false)
        manager.showRateUs()
        idle()
        assertEquals(1, shown)
        // A second call in the same month is refused, so the count stays at 1.
        manager.showRateUs()
        idle()
        assertEquals(1, shown)

        // Shown earlier this year, in another month: the monthly count starts again, the yearly not.
        val otherMonth = Calendar.getInstance().apply {
            timeInMillis = System.currentTimeMillis()
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.MONTH, if (get(Calendar.MONTH) == 0) 1 else 0)
        }.timeInMillis
        // A yearly count of 3 blocks the prompt even in a new month.
        prefs.edit().putLong("last_shown", otherMonth).putInt("year_show_count", 3).commit()
        manager.showRateUs()
        idle()
        assertEquals(1, shown)
        // Lowered to 2, the yearly limit is not reached, so the prompt shows.
        prefs.edit().putLong("last_shown", otherMonth).putInt("year_show_count", 2).commit()
        manager.showRateUs()
        idle()
        assertEquals(2, shown)

        // The forced prompt (first save) skips the limits.
        manager.showRateUs(ignoreConditions = true)
        idle()
        assertEquals(3, shown)
    }

    @Test
    fun waitsWhileAnOfferShowsAndAMinuteAfterItCloses() {
        val manager = manager(isNewSession = false)
        app.isOfferShowing = true
        manager.showRateUs()
        // 61 s is past any one-minute wait, so it is the open offer that holds the prompt back,
        // not a timer.
        idle(61)
        assertEquals(0, shown)

        // Closed 20 s ago: the prompt waits the 40 s left. The timers run on the looper's clock,
        // the close time on the wall clock, so the close is moved back by hand as time passes.
        app.isOfferShowing = false
        app.lastOfferClosedAt = System.currentTimeMillis() - 20_000
        manager.showRateUs()
        idle()
        assertEquals(0, shown)
        app.lastOfferClosedAt = System.currentTimeMillis() - 61_000
        // At 39 s the 40 s wait is not over; two more seconds pass it.
        idle(39)
        assertEquals(0, shown)
        idle(2)
        assertEquals(1, shown)
    }

    @Test
    fun asksAMinuteIntoTheThirdSession() {
        // Two sessions are already counted, so the one this manager starts is the third.
        prefs.edit().putInt("sessions_count", 2).commit()
        manager(isNewSession = true)
        // The prompt is due one minute in: 59 s falls before it and 61 s after.
        idle(59)
        assertEquals(0, shown)
        idle(2)
        assertEquals(1, shown)
        // The analytics event names the trigger that showed the prompt.
        assertTrue(BridgeAnalytics.instance.events.contains(BridgeAnalytics.Event("show_rate_us", mapOf("place" to "3sessions"))))
    }

    @Test
    fun asksAfterFiveMinutesInTheForeground() {
        // One minute is already spent in the foreground, so four more reach five. 239 s is one
        // second short, and 241 s is past it.
        prefs.edit().putLong("session_duration", 60_000).commit()
        manager(isNewSession = true)
        idle(4 * 60 - 1)
        assertEquals(0, shown)
        idle(2)
        assertEquals(1, shown)
        assertTrue(BridgeAnalytics.instance.events.contains(BridgeAnalytics.Event("show_rate_us", mapOf("place" to "5minutes"))))
    }
}

@RunWith(RobolectricTestRunner::class)
class RateUsFragmentTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * Shows a new dialog each time and idles so that its view exists. It then sets the stars,
     * presses rate and idles again so the result runs.
     */
    private fun rate(stars: Float): RateUsFragment {
        val fragment = RateUsFragment()
        fragment.show(activity.supportFragmentManager, "rate_us")
        shadowOf(Looper.getMainLooper()).idle()
        val view = fragment.requireView()
        view.findViewById<RatingBar>(R.id.ratingBar_rate_us)!!.rating = stars
        view.findViewById<View>(R.id.rate_now)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    @Test
    fun fewStarsThankTheUserAndManyOpenTheStorePage() {
        val low = rate(2f)
        assertEquals("Thank you! Tell us what to improve.", ShadowToast.getTextOfLatestToast())
        assertFalse(low.isAdded)
        // A low rating dismisses the dialog without starting any activity.
        assertNull(shadowOf(activity.application).nextStartedActivity)

        val high = rate(5f)
        val intent = shadowOf(activity.application).nextStartedActivity
        // A high rating starts a market details intent for this app's package and dismisses the
        // dialog.
        assertEquals("market://details?id=${activity.packageName}", intent.dataString)
        assertFalse(high.isAdded)
    }
}
