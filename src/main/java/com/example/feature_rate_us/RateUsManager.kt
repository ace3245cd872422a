/*
 * Decides when to open the Play in-app review and remembers how often it was shown, keeping every
 * counter in one private SharedPreferences file. Construction fetches ReviewInfo, counts the
 * session and starts up to two countdowns: one for whatever remains of five minutes of total
 * foreground time, and one that fires after a minute on exactly the third session. Whichever
 * countdown finishes first cancels the other and calls showRateUs. The public lifecycleObserver,
 * once attached to a lifecycle, adds up foreground time and cancels pending timers. showRateUs
 * defers while an application offer is showing or has just closed, then enforces yearly and
 * monthly caps before launching the flow.
 */
package com.example.feature_rate_us

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.CountDownTimer
import androidx.core.content.edit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.altenia.feature_offers.OfferWatcher
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.brimetor.bridge.analytics.Analytics
import java.util.Calendar
import java.util.Calendar.MONTH
import java.util.Calendar.YEAR

/**
 * Construction at once writes prefs and starts timers. isNewSession = false leaves the session
 * counter untouched. onShowRateUs runs only after a launched review flow completes.
 */
class RateUsManager @JvmOverloads constructor(
    private val activity: Activity,
    isNewSession: Boolean = true,
    private val onShowRateUs: () -> Unit = {},
) {

    // This is the same file that checkFirstLessonCondition opens, so both share its keys.
    internal val prefs: SharedPreferences =
        activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    private object Keys {
        const val LAST_SHOWN = "last_shown"
        const val YEAR_SHOW_COUNT = "year_show_count"
        const val MONTH_SHOW_COUNT = "month_show_count"
        const val SESSION_DURATION = "session_duration"
        const val FIRST_LESSON_FINISHED = "first_lesson"
        const val SESSIONS_COUNT = "sessions_count"
    }

    companion object {
        private const val PREFS_NAME = "rate_us"
        private const val COUNT_EVERY_YEAR_CONDITION = 3
        private const val COUNT_EVERY_MONTH_CONDITION = 1
        private const val PLACE_5_MINUTES = "5minutes"
        private const val PLACE_3_SESSIONS = "3sessions"
        private const val SESSION_COUNTS_CONDITION = 3
        /**
         * The limit is 300,000 ms of foreground time summed over all sessions, not per session.
         */
        private const val ALL_SESSIONS_DURATION_CONDITION = 5 * 60 * 1000L // 5 минут
        private const val SESSION_COUNTS_SHOW_DELAY = 60 * 1000L // 1 минута
        private const val OFFER_CLOSE_SHOW_DELAY = 60 * 1000L // 1 минута

        /**
         * This returns true only on the first call for this prefs file, because it stores false
         * unconditionally. Every later call returns false, and no instance is needed.
         */
        fun checkFirstLessonCondition(context: Context): Boolean {
            val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            val firstEver = prefs.getBoolean("first_lesson", true)
            prefs.edit { putBoolean("first_lesson", false) }
            return firstEver
        }

    }

    private val reviewManager = ReviewManagerFactory.create(activity)
    // This stays null until requestReviewFlow succeeds, and showRateUs does nothing while it is
    // null.
    private var reviewObjectInfo: ReviewInfo? = null

    private var sessionDurationTimer: CountDownTimer? = null
    private var appEnterCountTimer: CountDownTimer? = null
    private var currentSessionStartTime: Long = 0

    val lifecycleObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                currentSessionStartTime = System.currentTimeMillis()
            }

            // Adds the time since the last resume to the stored total. For example, a resume at
            // 10,000 and a stop at 70,000 adds 60,000 ms.
            Lifecycle.Event.ON_STOP -> {
                prefs.edit {
                    val sessionDuration = System.currentTimeMillis() - currentSessionStartTime
                    putLong(
                        Keys.SESSION_DURATION,
                        prefs.getLong(Keys.SESSION_DURATION, 0) + sessionDuration
                    )
                }
            }

            // Cancelling here keeps any timer from calling showRateUs against a destroyed
            // activity.
            Lifecycle.Event.ON_DESTROY -> {
                sessionDurationTimer?.cancel()
                sessionDurationTimer = null
                appEnterCountTimer?.cancel()
                appEnterCountTimer = null
                offerCloseTimer?.cancel()
                offerCloseTimer = null
            }

            else -> {}
        }
    }

    private var offerCloseTimer: CountDownTimer? = null

    init {
        requestReviewInfo()

        if (isNewSession) {
            prefs.edit {
                putInt(Keys.SESSIONS_COUNT, prefs.getInt(Keys.SESSIONS_COUNT, 0) + 1)
            }
        }

        // The countdown length is 300,000 minus the stored total. A stored 120,000 gives 180,000
        // ms. The guard keeps that length positive.
        if (sessionDurationConditionIsAvailable()) {
            sessionDurationTimer = object : CountDownTimer(
                ALL_SESSIONS_DURATION_CONDITION - prefs.getLong(
                    Keys.SESSION_DURATION,
                    0
                ), 1000
            ) {
                override fun onTick(millisUntilFinished: Long) {}

                // Folds the current foreground stretch into the total before showing, with the
                // place "5minutes".
                override fun onFinish() {
                    appEnterCountTimer?.cancel()
                    prefs.edit {
                        val sessionDuration =
                            System.currentTimeMillis() - currentSessionStartTime
                        putLong(
                            Keys.SESSION_DURATION, prefs.getLong(Keys.SESSION_DURATION, 0)
                                    + sessionDuration
                        )
                    }
                    showRateUs(place = PLACE_5_MINUTES)
                }
            }.start()
        }

        // Because the check is for equality, this runs only on exactly the third counted session,
        // and then after a 60-second delay.
        if (sessionCountsConditionIsAvailable()) {
            appEnterCountTimer = object : CountDownTimer(SESSION_COUNTS_SHOW_DELAY, 10000) {
                override fun onTick(millisUntilFinished: Long) {}

                override fun onFinish() {
                    sessionDurationTimer?.cancel()
                    showRateUs(place = PLACE_3_SESSIONS)
                }
            }.start()
        }
    }

    private fun requestReviewInfo() {
        // The request is asynchronous. A failure leaves reviewObjectInfo null, and no retry is
        // made here.
        reviewManager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                reviewObjectInfo = task.result
            }
        }
    }

    // Even with ignoreConditions true, an offer on screen prevents a show, because the launch sits
    // only in the else branch.
    fun showRateUs(
        ignoreConditions: Boolean = false,
        place: String? = null
    ) {
        val app = activity.application
        // If the application does not implement OfferWatcher, all offer checks are skipped.
        val offerWatcher = if (app is OfferWatcher) app else null

        if (offerWatcher?.isOfferShowing == true) {
            if (!ignoreConditions) {
                scheduleShowAfterOffer(OFFER_CLOSE_SHOW_DELAY, place)
                return
            }
        } else {
            if (!ignoreConditions) {
                // A value of 0 means no close was recorded. Otherwise, for an offer closed 20,000
                // ms ago, the show is rescheduled 40,000 ms later.
                val offerClosedAt = offerWatcher?.lastOfferClosedAt ?: 0L
                if (offerClosedAt != 0L) {
                    val timeSinceClose = System.currentTimeMillis() - offerClosedAt
                    if (timeSinceClose < OFFER_CLOSE_SHOW_DELAY) {
                        val delay = OFFER_CLOSE_SHOW_DELAY - timeSinceClose
                        scheduleShowAfterOffer(delay, place)
                        return
                    }
                }

                // A stored 0 means never shown, so both cap checks pass.
                val lastShown = prefs.getLong(Keys.LAST_SHOWN, 0)
                if (!yearConditionIsAvailable(lastShown) ||
                    !monthConditionIsAvailable(lastShown)
                ) return
            }
            try {
                if (reviewObjectInfo != null) {
                    place?.let {
                        Analytics.instance.logEvent(
                            "show_rate_us",
                            mapOf("place" to it)
                        )
                    }
                    // Counters and the timestamp are updated on any completion of the flow,
                    // whatever the user did in it.
                    reviewManager.launchReviewFlow(activity, reviewObjectInfo!!)
                        .addOnCompleteListener {
                            prefs.edit {
                                putInt(Keys.MONTH_SHOW_COUNT, prefs.getInt(Keys.MONTH_SHOW_COUNT, 0) + 1)
                                putInt(Keys.YEAR_SHOW_COUNT, prefs.getInt(Keys.YEAR_SHOW_COUNT, 0) + 1)
                                putLong(Keys.LAST_SHOWN, System.currentTimeMillis())
                            }
                            onShowRateUs()
                        }
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }

    /** Планирует вызов showRateUs через delay ms */
    private fun scheduleShowAfterOffer(delay: Long, place: String?) {
        // Cancelling first keeps only one deferred show pending, and the most recent place wins.
        offerCloseTimer?.cancel()
        // With the interval equal to the delay, the timer only matters for its single finish.
        offerCloseTimer = object : CountDownTimer(delay, delay) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                // Passing false re-runs the offer and cap checks, so the show can be deferred
                // again.
                showRateUs(false, place)
            }
        }.start()
    }

    // Allows up to three shows per calendar year. A year change resets the yearly count and
    // passes.
    private fun yearConditionIsAvailable(rateUsLastShownTime: Long): Boolean {
        if (rateUsLastShownTime == 0L) return true
        val firstYear = Calendar.getInstance().apply { timeInMillis = rateUsLastShownTime }
            .get(YEAR)
        val currentYear = Calendar.getInstance().apply { timeInMillis = System.currentTimeMillis() }
            .get(YEAR)
        if (currentYear != firstYear) {
            prefs.edit {
                putInt(Keys.YEAR_SHOW_COUNT, 0)
            }
            return true
        } else {
            return prefs.getInt(Keys.YEAR_SHOW_COUNT, 0) < COUNT_EVERY_YEAR_CONDITION
        }
    }

    // Allows one show per calendar month. Comparing the year as well means the same month in a
    // different year counts as a new month and resets the monthly count.
    private fun monthConditionIsAvailable(rateUsLastShownTime: Long): Boolean {
        if (rateUsLastShownTime == 0L) return true
        val lastShownData = Calendar.getInstance().apply { timeInMillis = rateUsLastShownTime }
        val currentData = Calendar.getInstance().apply { timeInMillis = System.currentTimeMillis() }
        val isSameYear = lastShownData.get(YEAR) == currentData.get(YEAR)
        val isSameMonth = lastShownData.get(MONTH) == currentData.get(MONTH)
        if (isSameYear && isSameMonth) {
            return prefs.getInt(Keys.MONTH_SHOW_COUNT, 0) < COUNT_EVERY_MONTH_CONDITION
        } else {
            prefs.edit {
                putInt(Keys.MONTH_SHOW_COUNT, 0)
            }
            return true
        }
    }

    private fun sessionDurationConditionIsAvailable(): Boolean {
        return prefs.getLong(Keys.SESSION_DURATION, 0) < ALL_SESSIONS_DURATION_CONDITION
    }

    private fun sessionCountsConditionIsAvailable(): Boolean {
        return prefs.getInt(Keys.SESSIONS_COUNT, 0) == SESSION_COUNTS_CONDITION
    }
}
