package com.ixtenia.push.domain.usecase

import com.ixtenia.push.domain.model.NotificationCatalog
import com.ixtenia.push.domain.model.PlannedNotificationShow
import com.ixtenia.push.domain.policy.NotificationDailyLimit
import com.ixtenia.push.domain.policy.NotificationSchedulePolicy
import com.ixtenia.push.domain.policy.ScheduleLocation
import com.ixtenia.push.domain.policy.ScheduleRequest
import com.ixtenia.push.domain.port.AnalyticsReporter
import com.ixtenia.push.domain.port.NotificationDecisionsSource
import com.ixtenia.push.domain.port.NotificationScheduler
import com.ixtenia.push.domain.port.ShownNotificationsHistoryStore
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Decision updater and schedule planner.
 *
 * Logic of the entry point [invoke]:
 * * fetches decisions from the [NotificationDecisionsSource] (if any) and saves them;
 * * reports whether notifications are enabled and, if not, clears the schedule;
 * * [snapshot] collects everything that the policy needs into one [ScheduleRequest];
 * * starts due chains and new cycles of exhausted chains in the [ShownNotificationsHistoryStore];
 * * adds the alive off-schedule shows to [NotificationSchedulePolicy.plan];
 * * fits the result into the daily limit and hands it to the [NotificationScheduler].
 */
class RecalculateNotificationSchedule(
    private val catalog: NotificationCatalog,
    private val source: NotificationDecisionsSource?,
    storage: NotificationStorage,
    delivery: NotificationDelivery,
    device: DeviceState,
    private val analytics: AnalyticsReporter,
    private val policy: NotificationSchedulePolicy,
    private val appChecks: AppChecks,
) {
    /**
     * Read and written from different threads, so every thread sees the last reported value.
     */
    @Volatile
    private var reportedNotificationsEnabled: Boolean? = null

    private val decisions = storage.decisions

    private val history = storage.history

    private val scheduler = delivery.scheduler

    private val presenter = delivery.presenter

    private val regions = device.regions

    private val appState = device.appState

    private val clock = device.clock

    private val dailyLimit = NotificationDailyLimit(catalog)

    /** Serializes recalculations. */
    private val lock = Mutex()

    /**
     * Refresh the decisions, recalculate the chains, fit the daily limits and register the schedule.
     */
    suspend operator fun invoke() {
        // Guards the whole sequence so two runs cannot interleave history writes and schedule
        // replacement.
        lock.withLock {
            // With no source, the last saved decisions stay in use.
            source?.fetch()?.let(decisions::save)
            // Reported before the early return, so a disabled state is reported too.
            reportNotificationsEnabled()

            if (!presenter.areNotificationsEnabled()) {
                // An empty replacement clears any queued deliveries while notifications are
                // blocked.
                scheduler.replaceAll(emptyList())
                return@withLock
            }

            // Starting chains or new cycles changes the history, so the request is rebuilt.
            var request = snapshot()
            // Both lists are computed from the same snapshot before any history write, so starting
            // one chain cannot change which others are due.
            val starts = policy.chainStarts(request)
            val newCycles = catalog.notifications.filter { policy.isChainExhausted(it, request) }
            if (newCycles.isNotEmpty() || starts.isNotEmpty()) {
                for ((id, moment) in starts) {
                    history.startChain(id, moment)
                }
                newCycles.forEach { history.startNewCycle(it.id) }
                request = snapshot()
            }
            val planned = policy.plan(request)
            // Off-schedule shows go through the same daily limit as planned ones.
            val planAll = planned + aliveOffScheduleShows()
            // Fitting uses the rebuilt request's history, so chains started above count toward the
            // limit.
            val batch = dailyLimit.fit(planAll, request.decisions, request.history, request.location.zone)
            scheduler.replaceAll(batch)
        }
    }

    /**
     * Subscription change triggers immediate actions:
     * * subscribed — cancels the schedule and removes the shown notifications;
     * * unsubscribed — recalculates the schedule.
     */
    suspend fun onSubscriptionChanged(isSubscribed: Boolean) {
        // Saved first so the recalculation below already sees the new subscription value.
        decisions.saveSubscribed(isSubscribed)
        if (isSubscribed) {
            scheduler.cancelAll()
            presenter.removeAll()
        } else {
            // Takes the lock, so it waits for any recalculation already running.
            invoke()
        }
    }

    /** All ingredients of the policy decision — in one place. */
    private fun snapshot() = ScheduleRequest(
        now = clock.now(),
        lastLaunchAt = appState.lastLaunchAt(),
        notifications = catalog.notifications,
        decisions = decisions.load(catalog.defaultDecisions),
        history = history.history(),
        isSubscribed = appChecks.isSubscribed() || decisions.isSubscribed,
        shownKeys = history.shownKeys(),
        location = ScheduleLocation(
            zone = clock.zone(),
            country = regions.currentCountry(),
            regions = catalog.commonRegions,
        ),
    )

    /**
     * Off-schedule shows that are still ahead (beyond the policy's overdue grace) and not yet shown.
     * The others are forgotten, so that the record does not grow indefinitely.
     */
    private fun aliveOffScheduleShows(): List<PlannedNotificationShow> {
        // With a grace of 10 minutes and now at 12:00, shows at or before 11:50 are dropped.
        val overdueThreshold = clock.now().minus(policy.overdueGrace)
        return buildList {
            for (offScheduleShow in history.offScheduleShows()) {
                val alive = offScheduleShow.showAt.isAfter(overdueThreshold) &&
                        !history.isShown(offScheduleShow.key)
                // Forgotten in the same pass so expired or already shown entries never pile up.
                if (!alive) {
                    history.forgetOffScheduleShow(offScheduleShow.key)
                }
                if (alive) {
                    add(offScheduleShow)
                }
            }
        }
    }

    private fun reportNotificationsEnabled() {
        val enabled = presenter.areNotificationsEnabled()
        // Reports only on change; the first call always reports because the stored value starts
        // null.
        if (enabled == reportedNotificationsEnabled) return
        reportedNotificationsEnabled = enabled
        analytics.reportNotificationsEnabled(enabled)
    }
}
