/*
 * Provides a base screen for offers that reads its launch extras to tell push-opened offers from
 * in-app ones, and reports analytics for them. Callers build the launch Intent with an
 * OfferBuilder subclass, whose setters write extras under the Keys names that isFromPush, place
 * and source later read back. In onCreate the activity marks the application's OfferWatcher as
 * showing an offer and applies any requested result code. For a push open it also logs push_open
 * and offerShow once per fresh creation. onDestroy clears the showing flag and records the close
 * time, and closeOffer relaunches the app's launcher entry before finishing when a push-opened
 * offer is alone in its task.
 */
package com.altenia.feature_offers.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.compose.ui.Alignment
import androidx.core.app.NotificationManagerCompat
import com.ixtenia.push.api.Push
import com.altenia.feature_offers.OfferWatcher
import com.brimetor.bridge.analytics.Analytics
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
abstract class OfferActivity : Hilt_OfferActivity() {
    protected val viewModel by viewModels<OfferViewModel>()

    /**
     * True only when the PUSH_TYPE extra equals "push"; a missing extra gives false.
     */
    protected val isFromPush: Boolean
        get() = intent.getStringExtra(Keys.PUSH_TYPE) == Keys.TYPE_PUSH
    /**
     * For a push open this is the push plan id, or "push" when that extra is absent; otherwise it
     * is the PLACE extra, or an empty string when missing.
     */
    protected val place: String
        get() = if (isFromPush) {
            intent.getStringExtra(Keys.PUSH_PLAN_ID) ?: Keys.TYPE_PUSH
        } else {
            intent.getStringExtra(Keys.PLACE).orEmpty()
        }

    /**
     * For example, a push with plan id "Halloween" yields "halloween_push", while any other plan
     * id or none yields "push"; non-push opens use the SOURCE extra or an empty string.
     */
    protected val source: String
        get() = if (isFromPush) {
            if (intent.getStringExtra(Keys.PUSH_PLAN_ID) == "Halloween")
                "halloween_push"
            else
                "push"
        } else {
            intent.getStringExtra(Keys.SOURCE).orEmpty()
        }

    protected fun closeOffer() {
        // When a push-opened offer is the root of its task, the launcher activity is started in a
        // new task with SKIP_START_OFFER set to true before finishing. If
        // getLaunchIntentForPackage returns null, only finish runs.
        if (isFromPush && isTaskRoot) {
            packageManager.getLaunchIntentForPackage(packageName)?.apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra(Extras.SKIP_START_OFFER, true)
            }?.let(::startActivity)
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as? OfferWatcher)?.isOfferShowing = true
        // A RESULT_CODE_KEY of 0, the default when absent, counts as unset and leaves the result
        // untouched; for example, 601 from ResultCode.START_OFFER is passed to setResult.
        intent.getIntExtra(Keys.RESULT_CODE_KEY, 0)
            .takeIf { it != 0 }
            ?.let { setResult(it) }
        if (isFromPush) {
            // Back presses on push-opened offers go through closeOffer, so the launcher relaunch
            // also happens on back.
            onBackPressedDispatcher.addCallback(this) {
                closeOffer()
            }
            // Logged only on first creation, not on recreation with saved state, so each push open
            // is counted once.
            if (savedInstanceState == null) {
                Analytics.getInstance().logEvent(
                    "push_open",
                    pushOpenParams(intent.getStringExtra(Keys.PUSH_PLAN_ID)),
                )
                logPushOfferShown()
            }
        }
    }

    /** Fires the next debug push in turn, or opens notification settings if notifications are off. */
    protected fun triggerDebugPush() {
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            Toast.makeText(this, NOTIFICATIONS_OFF_MESSAGE, Toast.LENGTH_LONG).show()
            openNotificationSettings()
            return
        }
        // The index lives in the companion, so it is shared by every OfferActivity instance and
        // cycles promo, Halloween, promo and so on for the life of the process.
        val id = DEBUG_PUSH_IDS[nextDebugPushIndex]
        nextDebugPushIndex = (nextDebugPushIndex + 1) % DEBUG_PUSH_IDS.size
        Toast.makeText(this, "$PUSH_TRIGGERED_MESSAGE: $id", Toast.LENGTH_SHORT).show()
        Push.debugTrigger(id)
    }

    private fun openNotificationSettings() {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        // If no settings screen handles the intent, the error is logged and ignored.
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.w(TAG, "notification settings screen not found", e)
        }
    }

    private fun logPushOfferShown() {
        // Masks uiMode to its night bits; only UI_MODE_NIGHT_YES counts as dark, so an undefined
        // night mode reports light.
        val isDark = resources.configuration.uiMode and
            Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        Analytics.getInstance().logEvent(
            "offerShow",
            mapOf(
                "source" to source,
                "place" to place,
                "theme_color" to if (isDark) "dark" else "light",
                "event_name" to viewModel.season.toAnalyticsEventName(),
            ),
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        (application as? OfferWatcher)?.let { watcher ->
            watcher.isOfferShowing = false
            // The close time is in epoch milliseconds.
            watcher.lastOfferClosedAt = System.currentTimeMillis()
        }
    }

    protected fun openUri(uri: String) {
        // Blank strings are ignored. Any exception from parsing or starting the view intent, such
        // as no app to handle it, is printed and swallowed.
        if (uri.isNotBlank()) {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    object ResultCode {
        const val START_OFFER = 601
    }

    object Keys {
        const val RESULT_CODE_KEY = "result"
        const val TITLE_KEY = "title"
        const val CLOSING_KEY = "closing"
        const val CROSS_POSITION = "cross_pos"
        const val PUSH_TYPE = "type"
        const val PUSH_PLAN_ID = "push_plan_id"
        const val TYPE_PUSH = "push"
        const val SOURCE = "source"
        const val PLACE = "place"
    }

    object ClosingType {
        const val TEXT = "text"
        const val CROSS = "cross"
    }

    object Extras {
        const val SKIP_START_OFFER = "skip_start_offer"
    }

    object Position {
        const val TOP_START = "top_start"
        const val TOP_END = "top_end"
        const val TOP_CENTER = "top_center"

        const val BOTTOM_START = "bottom_start"
        const val BOTTOM_END = "bottom_end"
        const val BOTTOM_CENTER = "bottom_center"

        const val CENTER_START = "center_start"
        const val CENTER_END = "center_right"
        const val CENTER = "center"

        /**
         * Maps a position string to a Compose Alignment, and any unknown string falls back to
         * TopStart.
         */
        internal fun parsePosition(value: String) = when (value) {
            TOP_START -> Alignment.TopStart
            TOP_CENTER -> Alignment.TopCenter
            TOP_END -> Alignment.TopEnd

            BOTTOM_START -> Alignment.BottomStart
            BOTTOM_CENTER -> Alignment.BottomCenter
            BOTTOM_END -> Alignment.BottomEnd

            CENTER_START -> Alignment.CenterStart
            CENTER_END -> Alignment.CenterEnd
            CENTER -> Alignment.Center

            else -> Alignment.TopStart
        }
    }

    /**
     * Collects offer settings as extras on a single Intent aimed at the given OfferActivity
     * subclass. build returns that same Intent, so setters called after build still change it.
     */
    abstract class OfferBuilder<T : OfferActivity>(
        context: Context,
        offerActivity: Class<T>
    ) {
        private val intent = Intent(context, offerActivity)

        fun setSource(source: String): OfferBuilder<T> =
            apply { intent.putExtra(Keys.SOURCE, source) }

        fun setPlace(place: String): OfferBuilder<T> =
            apply { intent.putExtra(Keys.PLACE, place) }

        fun setResultCode(result: Int): OfferBuilder<T> =
            apply { intent.putExtra(Keys.RESULT_CODE_KEY, result) }

        fun setClosingType(closingType: String): OfferBuilder<T> =
            apply { intent.putExtra(Keys.CLOSING_KEY, closingType) }

        fun setCrossClosingPosition(position: String): OfferBuilder<T> =
            apply { intent.putExtra(Keys.CROSS_POSITION, position) }

        fun setMainTitle(title: String): OfferBuilder<T> =
            apply { intent.putExtra(Keys.TITLE_KEY, title) }

        fun build(): Intent = intent
    }

    private companion object {
        const val TAG = "OfferActivity"
        const val NOTIFICATIONS_OFF_MESSAGE = "Notifications are off, enable them first"
        const val PUSH_TRIGGERED_MESSAGE = "Push triggered"
        val DEBUG_PUSH_IDS = listOf("promo", "Halloween")
        var nextDebugPushIndex = 0
    }
}
