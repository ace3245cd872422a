package com.ixtenia.push.domain.model

import java.time.DayOfWeek
import java.time.Duration
import java.time.ZoneId

/**
 * Local delivery schedule needed to decide *when* a notification is shown after the app opens.
 *
 * Closed: exactly the kinds this SDK knows how to deliver.
 */
sealed interface NotificationSchedule {
    /**
     * Show [deferHours] after the most **recent** app launch (not the first).
     */
    data class DeferAfterLastLaunch(val deferHours: Long) : NotificationSchedule

    /**
     * Show [firstAfter] after install, on [onDays] within [time], repeating as [repeat] says.
     */
    data class Series(
        val firstAfter: Duration?,
        val onDays: List<Int>,
        val time: ShowTimeWindow,
        val repeat: SeriesRepeat = SeriesRepeat.None,
    ) : NotificationSchedule

    /**
     * Linear defer/show steps since first install.
     *
     * @property restart Whether the steps are run again.
     * @property steps The linear defer/show steps.
     */
    data class Steps(
        val steps: List<ScheduleStep>,
        val restart: Boolean = false,
    ) : NotificationSchedule {
        /** The first after-install step, if any. */
        val first: ScheduleStep.After? get() = steps.filterIsInstance<ScheduleStep.After>().firstOrNull()

        /** `true` when any weekly step repeats. */
        val hasRepeating: Boolean get() = steps.any { it is ScheduleStep.Weekly && it.repeat }
    }

    /**
     * Never on its own — shown only when an in-app event triggers it.
     */
    data object TriggeredOnly : NotificationSchedule

    /**
     * On each weekday in [days], at [atHour]:[atMinute] in [zone].
     *
     * @property days The weekdays on which this notification may be shown.
     * @property atHour The local hour of day from 0 to 23.
     * @property atMinute The minute within [atHour] from 0 to 59.
     * @property repeat Whether the weekday schedule repeats after its first qualifying show.
     * @property zone The delivery timezone, or null.
     */
    data class Weekday(
        val days: Set<DayOfWeek>,
        val atHour: Int,
        val atMinute: Int = 0,
        val repeat: Boolean = true,
        val zone: ZoneId? = null,
    ) : NotificationSchedule
}
