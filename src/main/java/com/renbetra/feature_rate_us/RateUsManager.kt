/*
 * Decides when to ask the user for a Play in-app review, using counters kept in a private
 * preferences file. Construction fetches review info, counts the session and starts up to two
 * timers. One waits out the rest of the total foreground time, the other waits a fixed delay in
 * the third session, and whichever finishes first cancels the other and calls showRateUs. The
 * lifecycle observer adds up foreground time between resume and stop. showRateUs applies the
 * offer, yearly and monthly limits and records each completed review flow.
 */
package com.renbetra.feature_rate_us

import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.altenia.feature_offers.OfferWatcher
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.brimetor.bridge.analytics.Analytics
import java.util.Calendar

/**
 * onShowRateUs runs after each completed review flow, once the show count and time are saved.
 */
class RateUsManager(
    private val activity: Activity,
    private val onShowRateUs: () -> Unit = {},
) {
    // Every counter and timestamp lives in this file, which checkFirstLessonCondition opens under
    // the same name.
    private val prefs = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    // Takes effect only once added to a lifecycle; on ON_STOP it adds the time since the last
    // ON_RESUME to the stored total, e.g. 4000 stored plus a 3000 ms visit gives 7000.
    val lifecycleObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                currentSessionStartTime = System.currentTimeMillis()
            }

            Lifecycle.Event.ON_STOP -> {
                with(prefs.edit()) {
                    putLong(
                        Keys.SESSION_DURATION, (System.currentTimeMillis() - currentSessionStartTime) +
                                prefs.getLong(Keys.SESSION_DURATION, 0),
                    )
                    apply()
                }
            }

            else -> {}
        }
    }

    // Set on each ON_RESUME; both the stop handler and the duration timer measure elapsed time
    // from it.
    private var currentSessionStartTime = 0L
    private val reviewManager: ReviewManager = ReviewManagerFactory.create(activity)
    // Stays null until requestReviewFlow succeeds; while it is null, showRateUs passes its checks
    // but launches nothing.
    private var reviewObjectInfo: ReviewInfo? = null

    companion object {
        private const val PREFS_NAME = "rate_us"
        /**
         * The limits are compared with <=, so within one month two shows pass before the check
         * fails.
         */
        private const val COUNT_EVERY_MONTH_CONDITION = 1
        private const val COUNT_EVERY_YEAR_CONDITION = 3
        /**
         * Total foreground time in milliseconds, summed across sessions, after which the duration
         * timer fires.
         */
        private const val ALL_SESSIONS_DURATION_CONDITION = 10000L
        /**
         * Matched with ==, so the delay timer starts only in the session whose count equals 3.
         */
        private const val SESSION_COUNTS_CONDITION = 3
        private const val SESSION_COUNTS_SHOW_DELAY = 60000L

        /**
         * Returns true only on the first call for this preferences file, because every call stores
         * false.
         */
        fun checkFirstLessonCondition(context: Context): Boolean {
            val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

            val isFistLesson = prefs.getBoolean(Keys.FIRST_LESSON_FINISHED, true)
            with(prefs.edit()) {
                putBoolean(Keys.FIRST_LESSON_FINISHED, false)
                apply()
            }
            return isFistLesson
        }
    }

    private object Keys {
        const val SHOW_COUNT = "show_count"
        const val LAST_SHOWN = "last_shown"
        const val FIRST_LESSON_FINISHED = "first_lesson"
        const val SESSIONS_COUNT = "sessions_count"
        const val SESSION_DURATION = "session_duration"
    }

    // The session count is incremented before sessionCountsConditionIsAvailable reads it, so the
    // third construction sees 3.
    init {
        requestReviewInfo()
        with(prefs.edit()) {
            putInt(Keys.SESSIONS_COUNT, prefs.getInt(Keys.SESSIONS_COUNT, 0) + 1)
            apply()
        }
        // Both timers are declared before either is created so that each onFinish can cancel the
        // other; the captured var sees the later assignment.
        var sessionDurationTimer: CountDownTimer? = null
        var appEnterCountTimer: CountDownTimer? = null
        if (sessionDurationConditionIsAvailable()) {
            // Runs for the usage time still missing, e.g. 10000 − 6500 stored gives 3500 ms; ticks
            // do nothing.
            sessionDurationTimer = object : CountDownTimer(
                ALL_SESSIONS_DURATION_CONDITION - (prefs.getLong(Keys.SESSION_DURATION, 0L)),
                1000,
            ) {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    appEnterCountTimer?.cancel()
                    // Adds the current session's elapsed time before showing, since this fires
                    // without a stop event.
                    with(prefs.edit()) {
                        putLong(
                            Keys.SESSION_DURATION, (System.currentTimeMillis() - currentSessionStartTime) +
                                    prefs.getLong(Keys.SESSION_DURATION, 0),
                        )
                        apply()
                    }
                    showRateUs()
                    Analytics.getInstance().logEvent(
                        "show_rate_us",
                        mapOf("place" to "5minutes"),
                    )
                }
            }
            sessionDurationTimer.start()
        }
        if (sessionCountsConditionIsAvailable()) {
            // Fires 60 seconds after construction in the third session; the tick callback is
            // empty.
            appEnterCountTimer = object : CountDownTimer(
                SESSION_COUNTS_SHOW_DELAY,
                10000,
            ) {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    sessionDurationTimer?.cancel()
                    showRateUs()
                    Analytics.getInstance().logEvent(
                        "show_rate_us",
                        mapOf("place" to "3sessions"),
                    )
                }
            }
            appEnterCountTimer.start()
        }
    }

    private fun requestReviewInfo() {
        val request = reviewManager.requestReviewFlow()
        // Completes asynchronously; a failed request leaves reviewObjectInfo null and is not
        // retried here.
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                reviewObjectInfo = task.result
            }
        }
    }

    fun showRateUs(forced: Boolean = false) {
        // An application implementing OfferWatcher with an offer on screen suppresses the prompt,
        // even when forced.
        if ((activity.application as? OfferWatcher)?.isOfferShowing() == true) return
        // forced skips only the yearly and monthly limits.
        if (!forced) {
            val rateUsLastShownTime = prefs.getLong(Keys.LAST_SHOWN, 0)
            // The year check runs first, so a new year clears SHOW_COUNT before the month check
            // reads it.
            if (!yearConditionIsAvailable(rateUsLastShownTime)) return
            if (!monthConditionIsAvailable(rateUsLastShownTime)) return
        }

        // Exceptions thrown while launching are printed and swallowed.
        try {
            (reviewObjectInfo)?.let { obj ->
                reviewManager.launchReviewFlow(activity, obj).addOnCompleteListener {
                    with(prefs.edit()) {
                        putInt(Keys.SHOW_COUNT, prefs.getInt(Keys.SHOW_COUNT, 0) + 1)
                        putLong(Keys.LAST_SHOWN, System.currentTimeMillis())
                        apply()
                    }
                    onShowRateUs()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun yearConditionIsAvailable(rateUsLastShownTime: Long): Boolean {
        // When nothing has been shown yet, the check passes without touching SHOW_COUNT.
        if (rateUsLastShownTime == 0L) return true
        var showCount = prefs.getInt(Keys.SHOW_COUNT, 0)
        val lastShownYear = Calendar.getInstance().apply { timeInMillis = rateUsLastShownTime }.get(Calendar.YEAR)
        val nowYear = Calendar.getInstance().apply { timeInMillis = System.currentTimeMillis() }.get(Calendar.YEAR)
        // A different calendar year resets SHOW_COUNT and passes; otherwise up to
        // COUNT_EVERY_YEAR_CONDITION earlier shows pass.
        if (nowYear != lastShownYear) {
            with(prefs.edit()) {
                putInt(Keys.SHOW_COUNT, 0)
                apply()
            }
            showCount = 0
        }
        return nowYear != lastShownYear || showCount <= COUNT_EVERY_YEAR_CONDITION
    }

    private fun monthConditionIsAvailable(rateUsLastShownTime: Long): Boolean {
        if (rateUsLastShownTime == 0L) return true
        var showCount = prefs.getInt(Keys.SHOW_COUNT, 0)
        val lastShownMonth = Calendar.getInstance().apply { timeInMillis = rateUsLastShownTime }.get(Calendar.MONTH)
        val nowMonth = Calendar.getInstance().apply { timeInMillis = System.currentTimeMillis() }.get(Calendar.MONTH)
        // Compares month numbers only, and a change resets the same SHOW_COUNT that the yearly
        // check reads.
        if (nowMonth != lastShownMonth) {
            with(prefs.edit()) {
                putInt(Keys.SHOW_COUNT, 0)
                apply()
            }
            showCount = 0
        }
        // Example: one show this month gives 1 <= 1 and passes; a second makes it 2, and later
        // calls fail until the month changes.
        return nowMonth != lastShownMonth || showCount <= COUNT_EVERY_MONTH_CONDITION
    }

    private fun sessionDurationConditionIsAvailable(): Boolean {
        // Example: 9000 ms stored passes and starts a 1000 ms timer; 10000 or more means the
        // duration timer is never created.
        return prefs.getLong(Keys.SESSION_DURATION, 0L) < ALL_SESSIONS_DURATION_CONDITION
    }

    private fun sessionCountsConditionIsAvailable(): Boolean {
        return prefs.getInt(Keys.SESSIONS_COUNT, 0) == SESSION_COUNTS_CONDITION
    }
}
