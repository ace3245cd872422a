package com.ixtenia.push.domain.model

import java.time.DayOfWeek

/**
 * Repeat mode of a series — on which dates it appears.
 */
sealed interface SeriesRepeat {
    /** Only the specified [dates]. */
    data class Dates(val dates: Set<CalendarDate>) : SeriesRepeat

    /** No repeat. */
    data object None : SeriesRepeat

    /** Repeat every [count] [unit]s. */
    data class Every(val count: Int, val unit: RepeatUnit) : SeriesRepeat

    /** Specific days of the month. */
    data class MonthDays(val days: Set<Int>) : SeriesRepeat

    /** Specific days of the week, every week. */
    data class Weekdays(val days: Set<DayOfWeek>) : SeriesRepeat
}
