/*
 * Computes the dates on which a repeating series fires, from a start point up to lastDate
 * inclusive, choosing a strategy for each SeriesRepeat variant. Weekday and month-day rules walk
 * every day of the window and filter it, Every steps forward from an anchor date, and Dates
 * expands fixed and yearly dates and then clips them to the window. The object holds no state, and
 * each result is in ascending order.
 */
package com.ixtenia.push.domain.policy

import com.ixtenia.push.domain.model.CalendarDate
import com.ixtenia.push.domain.model.RepeatUnit
import com.ixtenia.push.domain.model.SeriesRepeat
import java.time.LocalDate

/**
 * Расчёт дат повторения серии (см. [SeriesRepeat]) до `lastDate` включительно.
 *
 * Даты берутся начиная со дня после `chainEnd`, а если его нет — с `startDate`.
 */
object SeriesRepeatDates {
    fun after(
        repeat: SeriesRepeat,
        startDate: LocalDate,
        chainEnd: LocalDate?,
        lastDate: LocalDate,
    ): List<LocalDate> {
        // When a chain end exists, the window opens the next day, so chainEnd 10 March gives 11
        // March; lastDate before firstDate yields empty lists.
        val firstDate = chainEnd?.plusDays(1) ?: startDate
        return when (repeat) {
            is SeriesRepeat.None -> emptyList()
            is SeriesRepeat.Weekdays -> datesBetween(firstDate, lastDate)
                .filter { it.dayOfWeek in repeat.days }
            is SeriesRepeat.MonthDays -> datesBetween(firstDate, lastDate)
                .filter { it.matchesMonthDay(repeat.days) }
            is SeriesRepeat.Every -> everyDates(repeat, chainEnd ?: startDate, chainEnd != null, lastDate)
            is SeriesRepeat.Dates -> calendarDates(repeat.dates, firstDate, lastDate)
        }
    }

    private fun calendarDates(dates: Set<CalendarDate>, firstDate: LocalDate, lastDate: LocalDate): List<LocalDate> {
        val concrete: List<LocalDate> = buildList {
            for (date in dates) {
                when (date) {
                    is CalendarDate.Once -> add(date.date)
                    is CalendarDate.Yearly -> {
                        // Ежегодная дата разворачивается в каждый год от года [firstDate]
                        // до года [lastDate]; лишнее отсекается фильтром ниже.
                        for (year in firstDate.year..lastDate.year) {
                            add(date.day.atYear(year))
                        }
                    }
                }
            }
        }
        // The range filter drops yearly dates outside the window, and distinct removes a one-time
        // date that coincides with a yearly one.
        return concrete
            .filter { !it.isBefore(firstDate) && !it.isAfter(lastDate) }
            .distinct()
            .sorted()
    }

    private fun everyDates(
        repeat: SeriesRepeat.Every,
        base: LocalDate,
        skipBase: Boolean,
        lastDate: LocalDate,
    ): List<LocalDate> {
        // With count 0 every step would equal base, and a negative count would move backwards, so
        // takeWhile would never stop.
        if (repeat.count <= 0) return emptyList()
        // Each date is shifted from base rather than from the previous date, so base 31 Jan
        // stepping 1 month gives 29 Feb 2024 and then 31 Mar; index 1 skips base itself when it is
        // the chain end.
        return generateSequence(if (skipBase) 1L else 0L) { it + 1 }
            .map { base.shifted(it * repeat.count, repeat.unit) }
            .takeWhile { !it.isAfter(lastDate) }
            .toList()
    }

    private fun LocalDate.shifted(amount: Long, unit: RepeatUnit): LocalDate {
        return when (unit) {
            RepeatUnit.DAYS -> plusDays(amount)
            RepeatUnit.WEEKS -> plusWeeks(amount)
            RepeatUnit.MONTHS -> plusMonths(amount)
        }
    }

    // Последний день более короткого месяца тоже считается совпавшим, если указан
    // день месяца больше его длины.
    private fun LocalDate.matchesMonthDay(days: Set<Int>): Boolean {
        if (dayOfMonth in days) return true
        // For example, days {31} matches 30 April because 31 is longer than that month.
        if (dayOfMonth == lengthOfMonth()) return days.any { it > lengthOfMonth() }
        return false
    }

    private fun datesBetween(start: LocalDate, end: LocalDate): List<LocalDate> {
        // Both ends are included.
        return generateSequence(start) { it.plusDays(1) }
            .takeWhile { !it.isAfter(end) }
            .toList()
    }
}
