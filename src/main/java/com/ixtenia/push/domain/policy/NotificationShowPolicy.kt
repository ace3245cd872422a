/*
 * Decides whether a notification may be shown now by checking rules in a fixed order and returning
 * the first that matches: a Skip with a reason code, a Defer while the app is in the foreground,
 * or Show. Each rule reads only the ShowRequest: its notification, history, decisions, zone and
 * now. The constructor's defaultMinGap applies only to notifications without their own minGap.
 */
package com.ixtenia.push.domain.policy

import com.ixtenia.push.domain.model.NotificationShowDecision
import java.time.Duration
import java.time.Instant

/**
 * Владелец правил «можно ли показывать».
 */
class NotificationShowPolicy(
    private val defaultMinGap: Duration? = null,
) {

    /**
     * Решение, можно ли показывать [request] прямо сейчас.
     */
    fun decide(request: ShowRequest): NotificationShowDecision {
        val id = request.notification.id
        // The first true branch wins. A subscribed user gets SKIP_SUBSCRIBED even if the show
        // limit is also reached, and the foreground check runs only after every skip rule has
        // passed.
        return when {
            request.isSubscribed -> NotificationShowDecision.Skip(SKIP_SUBSCRIBED)
            !request.isAllowedInRegion -> NotificationShowDecision.Skip(SKIP_REGION)
            !request.decisions.isEnabled(id) -> NotificationShowDecision.Skip(SKIP_DISABLED)
            isLimitReached(request) -> NotificationShowDecision.Skip(SKIP_LIMIT)
            isShownToday(request) -> NotificationShowDecision.Skip(SKIP_SHOWN_TODAY)
            isTooFrequent(request) -> NotificationShowDecision.Skip(SKIP_TOO_FREQUENT)
            request.isAppInForeground ->
                NotificationShowDecision.Defer(DEFER_WHILE_OPEN_HOURS)
            else -> NotificationShowDecision.Show
        }
    }

    /** Лимит показов: уже показали maxShows раз и больше не покажем. */
    private fun isLimitReached(request: ShowRequest): Boolean {
        val limit = request.notification.maxShows ?: return false
        // With maxShows 3 and three recorded shows, 3 >= 3 gives a skip. A maxShows of 0 blocks
        // the notification before its first show.
        return request.history.shownCountOf(request.notification.id) >= limit
    }

    /** Правило «не чаще раза в день». */
    private fun isShownToday(request: ShowRequest): Boolean {
        if (!request.notification.oncePerDay) return false
        val last = request.history.lastShownAt[request.notification.id] ?: return false
        // Calendar dates are compared in request.zone. A show at 23:50 and a now of 00:10 the next
        // day count as different days, so only isTooFrequent can still block that show.
        return last.atZone(request.zone).toLocalDate() ==
            request.now.atZone(request.zone).toLocalDate()
    }

    /** Правило «не чаще, чем раз в minGap». */
    private fun isTooFrequent(request: ShowRequest): Boolean {
        val minGap = request.notification.minGap ?: defaultMinGap ?: return false
        val last = request.history.lastShownAt[request.notification.id] ?: return false
        // With minGap 2h and the last show 90 minutes ago, 90m < 2h gives a skip. If last is later
        // than now, the duration is negative, so the notification is also skipped.
        return Duration.between(last, request.now) < minGap
    }

    companion object {
        const val SKIP_SUBSCRIBED = "premium_or_trial"
        const val SKIP_REGION = "region_not_allowed"
        const val SKIP_DISABLED = "disabled_in_config"
        const val SKIP_LIMIT = "max_shows_reached"
        const val SKIP_SHOWN_TODAY = "already_shown_today"
        const val SKIP_TOO_FREQUENT = "too_frequent"
        const val SKIP_DAILY_LIMIT = "daily_limit"

        const val DEFER_WHILE_OPEN_HOURS = 24L
    }
}
