/*
 * Decides whether a catalog notification is presented now, deferred, skipped or scheduled, and
 * records the result in the shown history. trigger stores an off-schedule show, removes earlier
 * triggered shows of the same id, and then either schedules the new one or runs it inline through
 * invoke. Scheduled and deferred shows later come back through invoke. invoke builds a ShowRequest
 * from the clock, stored decisions, history, region and app state, asks the policy, rechecks the
 * daily limit, and claims the show key in history before acting on it. showForCheck presents
 * directly and touches no history.
 */
package com.ixtenia.push.domain.usecase

import com.ixtenia.push.domain.model.NotificationCatalog
import com.ixtenia.push.domain.model.NotificationShowDecision
import com.ixtenia.push.domain.model.NotificationShowKey
import com.ixtenia.push.domain.model.PlannedNotificationShow
import com.ixtenia.push.domain.model.PriceDisplayVariant
import com.ixtenia.push.domain.policy.NotificationDailyLimit
import com.ixtenia.push.domain.policy.NotificationShowPolicy
import com.ixtenia.push.domain.policy.ShowRequest
import com.ixtenia.push.domain.port.AppStateProvider
import com.ixtenia.push.domain.port.Clock
import com.ixtenia.push.domain.port.NotificationDecisionsStore
import com.ixtenia.push.domain.port.NotificationPresenter
import com.ixtenia.push.domain.port.NotificationScheduler
import com.ixtenia.push.domain.port.RegionProvider
import com.ixtenia.push.domain.port.ShownNotificationsHistoryStore
import java.time.Duration

/**
 * Presents one notification according to [NotificationShowPolicy].
 *
 * Two entry points: [invoke] executes a planned show, [trigger] records an
 * off-schedule show and schedules it after the given delay, replacing earlier
 * triggered shows of the same notification. A trigger delayed zero or less
 * presents inline instead.
 */
class ShowNotification(
    private val catalog: NotificationCatalog,
    storage: NotificationStorage,
    delivery: NotificationDelivery,
    device: DeviceState,
    private val policy: NotificationShowPolicy,
    private val appChecks: AppChecks,
    private val requestRecalculation: () -> Unit,
) {
    /**
     * The grouped constructor parameters are unpacked into these fields; storage, delivery and
     * device themselves are not kept.
     */
    private val decisions: NotificationDecisionsStore = storage.decisions
    private val history: ShownNotificationsHistoryStore = storage.history
    private val scheduler: NotificationScheduler = delivery.scheduler
    private val presenter: NotificationPresenter = delivery.presenter
    private val regions: RegionProvider = device.regions
    private val appState: AppStateProvider = device.appState
    private val clock: Clock = device.clock

    /**
     * Built once from the catalog and reused by every invoke call for the recheck after the policy
     * decision.
     */
    private val dailyLimit = NotificationDailyLimit(catalog)

    suspend fun trigger(notificationId: String, delay: Duration): ShowOutcome {
        if (catalog.find(notificationId) == null) return ShowOutcome.UnknownNotification
        val now = clock.now()
        // A negative delay is clamped, so showAt never lies before now; for example, a delay of -5
        // s gives showAt equal to now.
        val showAt = now.plus(delay.coerceAtLeast(Duration.ZERO))
        // The key is derived from the notification id and the trigger time, and it is marked as
        // triggered, which invoke relies on.
        val key = NotificationShowKey.triggered(notificationId, now)
        val show = PlannedNotificationShow(notificationId, showAt, key)
        // Earlier triggered entries for this id are dropped before the new one is remembered. An
        // already scheduled older show then returns Superseded in invoke, because its key is no
        // longer among the off-schedule shows.
        history.offScheduleShows()
            .filter { it.notificationId == notificationId && NotificationShowKey.isTriggered(it.key) }
            .forEach { history.forgetOffScheduleShow(it.key) }
        history.rememberOffScheduleShow(show)
        // Both zero and negative delays skip the scheduler, and the image may be downloaded
        // because the show runs now.
        if (delay.isZero || delay.isNegative) {
            return invoke(show, mayDownloadImage = true)
        }
        scheduler.schedule(show)
        return ShowOutcome.Scheduled
    }

    suspend operator fun invoke(show: PlannedNotificationShow, mayDownloadImage: Boolean): ShowOutcome {
        val notification = catalog.find(show.notificationId) ?: return ShowOutcome.UnknownNotification
        // This check runs before any state is gathered, so a repeated call for a finished key
        // returns early.
        if (history.isShown(show.key)) return ShowOutcome.AlreadyShown
        val isTriggered = NotificationShowKey.isTriggered(show.key)
        if (isTriggered && history.offScheduleShows().none { it.key == show.key }) {
            // Superseded: the key is no longer among the off-schedule shows.
            return ShowOutcome.Superseded
        }

        val now = clock.now()
        val storedDecisions = decisions.load(catalog.defaultDecisions)
        val historyNow = history.history()
        val zone = clock.zone()
        // The user counts as subscribed if either the app check or the stored decisions say so.
        val subscribed = appChecks.isSubscribed() || decisions.isSubscribed
        val appInForeground = appState.isInForeground
        val availableInCurrentRegion = notification.allowedIn(regions.currentCountry(), catalog.commonRegions)

        val policyDecision = policy.decide(
            ShowRequest(
                notification = notification,
                now = now,
                zone = zone,
                isSubscribed = subscribed,
                isAppInForeground = appInForeground,
                isAllowedInRegion = availableInCurrentRegion,
                decisions = storedDecisions,
                history = historyNow,
            )
        )

        // The daily limit is checked once more against the current time.
        val decision = if (policyDecision == NotificationShowDecision.Show &&
            dailyLimit.isReached(notification, historyNow, now, clock.zone())
        ) {
            // The policy's Show is overridden with a Skip whose reason is the literal daily_limit.
            NotificationShowDecision.Skip("daily_limit")
        } else {
            policyDecision
        }

        return when (decision) {
            is NotificationShowDecision.Skip -> {
                // Triggered keys are claimed so the same request cannot be shown later.
                if (isTriggered) history.claim(show.key)
                // The off-schedule entry is removed on every skip, triggered or planned, so it no
                // longer counts as pending.
                history.forgetOffScheduleShow(show.key)
                ShowOutcome.Skipped(decision.reason)
            }
            is NotificationShowDecision.Defer -> {
                if (history.claim(show.key)) {
                    // The follow-up gets a key derived from the original one and fires
                    // decision.hours after now; for example, Defer(3) at 10:00 gives a show at
                    // 13:00. It replaces the original off-schedule entry.
                    val followUp = PlannedNotificationShow(
                        notificationId = notification.id,
                        showAt = now.plus(Duration.ofHours(decision.hours)),
                        key = NotificationShowKey.deferred(show.key),
                    )
                    history.forgetOffScheduleShow(show.key)
                    history.rememberOffScheduleShow(followUp)
                    scheduler.schedule(followUp)
                }
                // Claim failed: the key was already claimed, nothing is re-scheduled.
                ShowOutcome.Deferred
            }
            NotificationShowDecision.Show -> {
                if (appChecks.skips(notification.id)) {
                    // Checked before the claim, so a skipped request leaves the key unclaimed.
                    return ShowOutcome.Skipped(SKIP_APP_CONDITION)
                }
                // If another call already claimed this key, nothing is presented.
                if (!history.claim(show.key)) return ShowOutcome.AlreadyShown
                val variant = storedDecisions.variant(notification.id)
                // The planned showAt is passed to the presenter, not the current time.
                val presented = presenter.show(notification, variant, show.showAt, mayDownloadImage)
                if (!presented) {
                    history.release(show.key) // undo the claim above
                    ShowOutcome.NotPresented
                } else {
                    // The off-schedule entry is dropped only after a successful presentation; when
                    // presentation fails, the entry stays and the claim is released.
                    history.forgetOffScheduleShow(show.key)
                    // Triggered shows are recorded as not recurring and do not
                    // request a recalculation.
                    history.recordShown(notification.id, clock.now(), startsChain = !isTriggered)
                    if (!isTriggered) requestRecalculation()
                    ShowOutcome.Shown(variant)
                }
            }
        }
    }

    /**
     * Presents a single catalog item for checking, without the show policy,
     * the daily limit or the shown history.
     */
    suspend fun showForCheck(notificationId: String, variant: PriceDisplayVariant?): ShowOutcome {
        val notification = catalog.find(notificationId) ?: return ShowOutcome.UnknownNotification
        // An explicit variant wins; otherwise the variant comes from the stored decisions, with
        // the catalog defaults passed to load.
        val resolvedVariant = variant ?: decisions.load(catalog.defaultDecisions).variant(notificationId)
        // The current time is passed as showAt, since a check has no planned time.
        val presented = presenter.show(notification, resolvedVariant, clock.now(), mayDownloadImage = true)
        return if (presented) ShowOutcome.Shown(resolvedVariant) else ShowOutcome.NotPresented
    }

    /**
     * SKIP_APP_CONDITION is the reason string carried by ShowOutcome.Skipped when AppChecks.skips
     * rejects a show, so callers can compare against it.
     */
    companion object {
        /** [AppChecks.skips] rejected this request. */
        const val SKIP_APP_CONDITION = "app_condition"
    }
}
