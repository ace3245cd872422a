package com.ixtenia.push.domain.policy

import com.ixtenia.push.domain.model.MAX_SHOW_DELAY
import com.ixtenia.push.domain.model.Notification
import com.ixtenia.push.domain.model.NotificationSchedule
import com.ixtenia.push.domain.model.NotificationShowKey
import com.ixtenia.push.domain.model.PlannedNotificationShow
import com.ixtenia.push.domain.model.ScheduleStep
import com.ixtenia.push.domain.model.ShowTimeWindow
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId

/**
 * Decides, purely, *when* each notification should be shown.
 *
 * A set of planning rules with no I/O, clock or DI inside, driven entirely by a
 * [ScheduleRequest] (notifications + runtime facts).
 *
 * It returns planned shows for the near horizon (default 30 days).
 */
class NotificationSchedulePolicy(
    private val horizon: Duration = Duration.ofDays(30),
    /**
     * How far in the past a show may be and still count as due.
     */
    val overdueGrace: Duration = Duration.ofHours(2),
) {
    fun plan(request: ScheduleRequest): List<PlannedNotificationShow> {
        // A subscribed user gets no planned shows at all; the same gate applies in chainStarts.
        if (request.isSubscribed) return emptyList()
        val until = request.now.plus(horizon)
        return plannable(request)
            .flatMap { notification -> limited(notification, expand(notification, request, throughInstant = until), request) }
            .sortedBy { it.showAt }
    }

    /**
     * Start instants for series chains that have no recorded start yet: when the
     * notification already showed, its first show backdated by `firstAfter`;
     * otherwise "now".
     */
    fun chainStarts(request: ScheduleRequest): Map<String, Instant> {
        if (request.isSubscribed) return emptyMap()
        return plannable(request)
            .filter { it.schedule is NotificationSchedule.Series && it.id !in request.history.chainStartedAt }
            .associate { notification ->
                val series = notification.schedule as NotificationSchedule.Series
                val firstShown = request.history.firstShownAt[notification.id]
                val startedAt = if (firstShown != null) {
                    // Backdating by firstAfter makes the replanned first show land where it
                    // already happened: first shown at 10:00 with firstAfter of 3h gives a start
                    // of 07:00.
                    firstShown.minus(series.firstAfter ?: Duration.ZERO)
                } else {
                    null
                } ?: request.now
                notification.id to startedAt
            }
    }

    /** The enabled notifications within the user's eligibility (country/region gating). */
    private fun plannable(request: ScheduleRequest) = request.notifications
        .filter { request.decisions.isEnabled(it.id) }
        .filter { it.allowedIn(request.location.country, request.location.regions) }

    /**
     * Whether a [NotificationSchedule.Steps] chain (with `restart` set and no
     * repeating step) that has already shown has run its full course: its last
     * [ScheduleStep.Offset] step time (or its first show, without offset steps)
     * lies further in the past than [overdueGrace].
     *
     * Any other schedule is never exhausted here.
     */
    fun isChainExhausted(notification: Notification, request: ScheduleRequest): Boolean {
        val schedule = notification.schedule as? NotificationSchedule.Steps ?: return false
        if (!schedule.restart || schedule.hasRepeating) return false
        val anchor = request.history.firstShownAt[notification.id] ?: return false
        val lastStepAt = schedule.steps
            .filterIsInstance<ScheduleStep.Offset>()
            .maxOfOrNull { anchor + it.offset } ?: anchor
        // Exhaustion needs the last step to be older than now minus overdueGrace, so a step still
        // inside the grace window keeps the chain alive.
        return lastStepAt.isBefore(request.now - overdueGrace)
    }

    private fun expand(
        notification: Notification,
        request: ScheduleRequest,
        throughInstant: Instant,
    ): List<PlannedNotificationShow> = when (val schedule = notification.schedule) {
        is NotificationSchedule.DeferAfterLastLaunch -> expandDefer(notification.id, schedule, request)
        is NotificationSchedule.Weekday ->
            expandWeekday(notification.id, schedule, request, throughInstant)

        is NotificationSchedule.Series -> expandSeries(notification.id, schedule, request, throughInstant)
        is NotificationSchedule.Steps -> expandSteps(notification.id, schedule, request, throughInstant)
        // TriggeredOnly notifications are never planned by time here.
        NotificationSchedule.TriggeredOnly -> emptyList()
    }

    /**
     * A single show `deferHours` after the user's last launch, so every launch
     * shifts it forward on replanning.
     */
    private fun expandDefer(
        notificationId: String,
        schedule: NotificationSchedule.DeferAfterLastLaunch,
        request: ScheduleRequest,
    ) = listOf(
        PlannedNotificationShow(
            notificationId = notificationId,
            showAt = request.lastLaunchAt + Duration.ofHours(schedule.deferHours),
            key = NotificationShowKey.defer(notificationId),
        ),
    )

    /**
     * Weekdays are calendar dates, so expansion walks whole local dates and
     * only then resolves them to instants. Only shows that are still due are
     * kept; a non-repeating rule keeps just the first of them.
     */
    private fun expandWeekday(
        notificationId: String,
        schedule: NotificationSchedule.Weekday,
        request: ScheduleRequest,
        throughInstant: Instant,
    ): List<PlannedNotificationShow> {
        // A zone set on the schedule takes precedence over the user's location zone.
        val zone = schedule.zone ?: request.location.zone
        return datesBetween(request.now.dateIn(zone), throughInstant.dateIn(zone))
            .filter { it.dayOfWeek in schedule.days }
            .map { date ->
                PlannedNotificationShow(
                    notificationId = notificationId,
                    showAt = date.atTime(schedule.atHour, schedule.atMinute).atZone(zone).toInstant(),
                    key = NotificationShowKey.date(notificationId, date),
                )
            }
            .filter { request.isDue(it.showAt) }
            .let { if (schedule.repeat) it.toList() else it.take(1).toList() }
    }

    /**
     * Series notifications are anchored on `chainStartedAt` (or "now" before the
     * chain has started): an optional `firstAfter` show, one show per configured
     * day offset at the configured time, and then the repeat occurrences after
     * the last of those.
     *
     * Returns the shows inside the horizon that are not before the start; when
     * none of them lies in the future, the next future repeat occurrence beyond
     * the horizon is added.
     */
    private fun expandSeries(
        notificationId: String,
        schedule: NotificationSchedule.Series,
        request: ScheduleRequest,
        throughInstant: Instant,
    ): List<PlannedNotificationShow> {
        val zone = request.location.zone
        val start = request.history.chainStartedAt[notificationId] ?: request.now
        val startDate = start.dateIn(zone)
        val delayed = schedule.firstAfter?.let { delay ->
            PlannedNotificationShow(
                notificationId = notificationId,
                showAt = start + delay,
                key = NotificationShowKey.first(notificationId),
            )
        }
        val regular = schedule.onDays.map { day ->
            val key = NotificationShowKey.day(notificationId, day)
            PlannedNotificationShow(
                notificationId,
                momentIn(startDate.plusDays(day.toLong()), schedule.time, zone, key),
                key,
            )
        }
        // The latest date among the firstAfter show and the day offsets is passed as chainEnd, so
        // repeats are counted after that date; it is null when the series has neither.
        val lastRegular = (listOfNotNull(delayed) + regular).maxOfOrNull { it.showAt.dateIn(zone) }
        val repeat = RepeatContext(notificationId, schedule, startDate, lastRegular, zone)

        val inHorizon =
            (listOfNotNull(delayed) + regular + repeatShows(repeat, until = throughInstant.dateIn(zone)))
                .filter { it.showAt.isBefore(throughInstant) && !it.showAt.isBefore(start) }
        // A single future show inside the horizon is enough to return the horizon list as it
        // stands, without looking past it.
        if (inHorizon.any { it.showAt.isAfter(request.now) }) return inHorizon
        // Nothing upcoming inside the horizon: keep the chain alive with its
        // next future repeat occurrence beyond it (or nothing for a one-shot).
        val streamEnd = throughInstant.dateIn(zone).plusDays(MAX_SHOW_DELAY.toDays())
        val pastHorizon =
            repeatShows(repeat, until = streamEnd).firstOrNull { it.showAt.isAfter(request.now) && !it.showAt.isBefore(start) }
        return inHorizon + listOfNotNull(pastHorizon)
    }

    /**
     * The repeat occurrences of [repeat] up through [until], at the series time.
     * Delegates the date arithmetic to [SeriesRepeatDates].
     */
    private fun repeatShows(repeat: RepeatContext, until: LocalDate): List<PlannedNotificationShow> {
        val dates = SeriesRepeatDates.after(repeat.schedule.repeat, repeat.startDate, repeat.chainEnd, until)
        return dates.map { date ->
            val key = NotificationShowKey.weekly(repeat.notificationId, date)
            PlannedNotificationShow(
                repeat.notificationId,
                momentIn(date, repeat.schedule.time, repeat.zone, key),
                key,
            )
        }
    }

    private class RepeatContext(
        val notificationId: String,
        val schedule: NotificationSchedule.Series,
        val startDate: LocalDate,
        val chainEnd: LocalDate?,
        val zone: ZoneId,
    )

    /**
     * Step chains are anchored on the first show, or on the last launch before
     * it. [ScheduleStep.Offset] steps show once at `anchor + offset`;
     * [ScheduleStep.Weekly] steps show on their weekdays after the last offset step.
     */
    private fun expandSteps(
        notificationId: String,
        schedule: NotificationSchedule.Steps,
        request: ScheduleRequest,
        throughInstant: Instant,
    ): List<PlannedNotificationShow> {
        val cycle = request.history.cycleOf(notificationId)
        val firstShown = request.history.firstShownAt[notificationId]
        val first = schedule.first
        // Before the first show, only the `first` step is planned, from the last launch.
        if (firstShown == null && first != null) {
            return listOf(
                PlannedNotificationShow(
                    notificationId,
                    request.lastLaunchAt + first.delay,
                    NotificationShowKey.first(notificationId, cycle),
                ),
            )
        }
        /**
         * Without a first show and without a first step, the chain is anchored on the last launch,
         * so each new launch moves the anchor on replanning.
         */
        val anchor = firstShown ?: request.lastLaunchAt
        val chain = StepChain(notificationId, cycle, anchor, oneShotEnd = schedule.oneShotEnd(anchor))
        return schedule.steps.flatMapIndexed { stepIndex, step ->
            when (step) {
                is ScheduleStep.Offset -> expandOffsetStep(chain, stepIndex, step, request, throughInstant)

                is ScheduleStep.Weekly -> expandWeeklyStep(chain, stepIndex, step, request, throughInstant)

                // `After` is planned through `schedule.first` above.
                is ScheduleStep.After -> emptyList()
            }
        }
    }

    /** One offset step at `anchor + offset`, resolved in its window, if due and inside the horizon. */
    private fun expandOffsetStep(
        chain: StepChain,
        index: Int,
        step: ScheduleStep.Offset,
        request: ScheduleRequest,
        throughInstant: Instant,
    ): List<PlannedNotificationShow> {
        val key = NotificationShowKey.step(chain.notificationId, index, chain.cycle)
        val anchored = chain.anchor + step.offset
        val showAt = anchored.momentOf(step.window, request.location.zone, key)
        // A step inside the grace period is kept, but one at or beyond the horizon end is not.
        if (!request.isDue(showAt) || !showAt.isBefore(throughInstant)) return emptyList()
        return listOf(PlannedNotificationShow(chain.notificationId, showAt, key))
    }

    /**
     * A weekly step on its weekdays from the day after the last offset step (or
     * the anchor date without offset steps), not before today; a non-repeating
     * step keeps just the first due show.
     */
    private fun expandWeeklyStep(
        chain: StepChain,
        index: Int,
        step: ScheduleStep.Weekly,
        request: ScheduleRequest,
        throughInstant: Instant,
    ): List<PlannedNotificationShow> {
        val zone = request.location.zone
        // Weekly shows start on the day after the last offset step, so they never share a date
        // with it.
        val from = chain.oneShotEnd?.dateIn(zone)?.plusDays(1) ?: chain.anchor.dateIn(zone)
        // The start is clamped to today, so earlier weekly dates are never generated, even when
        // they would fall inside the grace period.
        return datesBetween(maxOf(from, request.now.dateIn(zone)), throughInstant.dateIn(zone))
            .filter { it.dayOfWeek in step.days }
            .map { date ->
                val key = NotificationShowKey.stepAt(chain.notificationId, index, date, chain.cycle)
                PlannedNotificationShow(chain.notificationId, momentIn(date, step.window, zone, key), key)
            }
            .filter { request.isDue(it.showAt) && !it.showAt.isBefore(chain.anchor) }
            .let { if (step.repeat) it.toList() else it.take(1).toList() }
    }

    /**
     * The latest `anchor + offset` over the chain's [ScheduleStep.Offset] steps,
     * or `null` when it has none.
     */
    private fun NotificationSchedule.Steps.oneShotEnd(anchor: Instant): Instant? =
        steps.filterIsInstance<ScheduleStep.Offset>().maxOfOrNull { anchor + it.offset }

    private class StepChain(
        val notificationId: String,
        val cycle: Int,
        val anchor: Instant,
        val oneShotEnd: Instant?,
    )

    /**
     * The instant itself without a window; otherwise the window's time for
     * [key] on the instant's local date.
     */
    private fun Instant.momentOf(window: ShowTimeWindow?, zone: ZoneId, key: String): Instant =
        if (window == null) this else momentIn(dateIn(zone), window, zone, key)

    /** The window's time for [key] on a calendar date, midnight without one. */
    private fun momentIn(date: LocalDate, window: ShowTimeWindow?, zone: ZoneId, key: String): Instant {
        /**
         * A null window, or a window that gives no time for this key, falls back to local
         * midnight.
         */
        val time = window?.momentAt(key) ?: LocalTime.MIDNIGHT
        /**
         * atZone resolves a local time that falls in a DST gap or overlap by java.time rules, so a
         * show can move by the size of the transition.
         */
        return date.atTime(time).atZone(zone).toInstant()
    }

    private fun ScheduleRequest.isDue(moment: Instant): Boolean =
        moment.isAfter(now.minus(overdueGrace))

    /**
     * Drops already shown and no longer due shows, keeps one per local day for
     * `oncePerDay`, and caps the rest in order by the remaining `maxShows`.
     */
    private fun limited(
        notification: Notification,
        shows: List<PlannedNotificationShow>,
        request: ScheduleRequest,
    ): List<PlannedNotificationShow> {
        // Keys already in shownKeys are removed first, so a show that happened is not planned
        // again even while it is still inside the grace window.
        val upcoming = shows.filterNot { it.key in request.shownKeys }
            .filter { it.showAt.isAfter(request.now) || request.isDue(it.showAt) }
            .sortedBy { it.showAt }
        // Because the list is sorted first, oncePerDay keeps the earliest show on each local date.
        val deduped = if (notification.oncePerDay) {
            val seen = HashSet<LocalDate>()
            upcoming.filter { seen.add(it.showAt.dateIn(request.location.zone)) }
        } else {
            upcoming
        }
        val maxShows = notification.maxShows ?: return deduped
        // Shows already counted in the history reduce the cap: with maxShows 5 and 3 shown, two
        // remain, and a negative result becomes zero.
        val remaining = maxShows - request.history.shownCountOf(notification.id)
        return deduped.take(remaining.coerceAtLeast(0))
    }

    /**
     * Both ends are inclusive, and an end before the start yields an empty sequence.
     */
    private fun datesBetween(start: LocalDate, end: LocalDate) =
        generateSequence(start) { it.plusDays(1) }.takeWhile { !it.isAfter(end) }

    /**
     * The date depends on the zone: the same instant can fall on different calendar dates in
     * different zones.
     */
    private fun Instant.dateIn(zone: ZoneId) = atZone(zone).toLocalDate()
}
