package com.ixtenia.push.api

import android.util.Log
import com.ixtenia.push.data.config.ScheduleParser
import com.ixtenia.push.domain.model.MAX_SHOW_DELAY
import com.ixtenia.push.domain.model.NotificationSchedule
import com.ixtenia.push.domain.model.RepeatUnit
import com.ixtenia.push.domain.model.SeriesRepeat
import com.ixtenia.push.domain.model.ShowTimeWindow
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalTime

/**
 * Конструктор цепочки показов. По умолчанию: «через 24 часа, в дни 3 и 5, в 17:00,
 * затем по субботам и воскресеньям». Любую часть можно переопределить.
 */
@PushDsl
public class SeriesBuilder {
    private var firstAfter: Duration? = Duration.ofHours(DEFAULT_FIRST_AFTER_HOURS)
    private var onDays: List<Int> = listOf(3, 5)
    private var time: ShowTimeWindow = ShowTimeWindow(DEFAULT_TIME, DEFAULT_TIME)
    private var repeat: SeriesRepeat = SeriesRepeat.Weekdays(setOf(DayOfWeek.SATURDAY, DayOfWeek.SUNDAY))
    private var isBroken = false

    /** Задержка первого показа в часах. */
    public fun firstAfter(hours: Long) {
        // The range is inclusive on both ends, so 0 means right away and MAX_SHOW_DELAY in whole
        // hours is still accepted. Anything outside it leaves the previous value and marks the
        // whole series broken.
        if (hours in 0..MAX_SHOW_DELAY.toHours()) firstAfter = Duration.ofHours(hours)
        else broken("первый показ через $hours ч")
    }

    /** Цепочка без первого показа. */
    public fun withoutFirst() {
        firstAfter = null
    }

    /** Дни цепочки; сохраняются по возрастанию. */
    public fun onDays(vararg days: Int) {
        // Duplicates are kept as given: onDays(5, 3, 5) stores [3, 5, 5].
        onDays = days.toList().sorted()
    }

    /** Время показа, строка `"HH:MM"`. Невалидная строка — ошибка в логе, цепочка не будет построена. */
    public fun at(time: String) {
        val parsed = ScheduleParser.parseTimeOfDay(time)
        if (parsed == null) {
            broken("время \"$time\" не похоже на HH:MM")
            return
        }
        // A single time is stored as a window whose start and end are the same instant.
        this.time = ShowTimeWindow(parsed, parsed)
    }

    /** Время показа числами. Часы — 0..23, минуты — 0..59. */
    public fun at(hour: Int, minute: Int = 0) {
        // Checked before LocalTime.of, which would throw on these values; here a bad time only
        // logs and breaks the series.
        if (hour !in 0..23 || minute !in 0..59) {
            broken("время $hour:$minute вне суток")
            return
        }

        val localTime = LocalTime.of(hour, minute)

        this.time = ShowTimeWindow(localTime, localTime)
    }

    /** Окно, в котором показ допустим, например `window("17:00", "21:00")`. */
    public fun window(from: String, until: String) {
        val fromTime = ScheduleParser.parseTimeOfDay(from)
        val untilTime = ScheduleParser.parseTimeOfDay(until)
        if (fromTime == null || untilTime == null) {
            broken("окно \"$from\"–\"$until\" не похоже на HH:MM")
            return
        }
        this.time = ShowTimeWindow(fromTime, untilTime)
    }

    /** Повторять по дням недели. Без аргументов повторов нет. */
    public fun thenWeekly(vararg days: DayOfWeek) {
        // An empty call means no repetition rather than a weekly rule with no days.
        repeat = if (days.isEmpty()) SeriesRepeat.None else SeriesRepeat.Weekdays(days.toSet())
    }

    /** Повторять по числам месяца. */
    public fun thenMonthly(vararg days: Int) {
        repeat = SeriesRepeat.MonthDays(days.toSet())
    }

    /** Повторять каждые [count] единиц времени. */
    public fun thenEvery(count: Int, unit: RepeatUnit) {
        repeat = SeriesRepeat.Every(count, unit)
    }

    /** Повторять в конкретные даты, строки `"MM-DD"` или `"YYYY-MM-DD"`. */
    public fun thenOnDates(vararg dates: String) {
        val parsed = dates.mapNotNull(ScheduleParser::parseCalendarDate)
        // If any string fails to parse, the counts differ and the series is broken instead of
        // silently dropping that date.
        if (parsed.size != dates.size) {
            broken("даты ${dates.toList()} не похожи на ММ-ДД или ГГГГ-ММ-ДД")
            return
        }
        repeat = SeriesRepeat.Dates(parsed.toSet())
    }

    /** Не повторять вообще. */
    public fun noRepeat() {
        repeat = SeriesRepeat.None
    }

    internal fun build(): NotificationSchedule.Series? {
        // One bad setter call is enough: the flag is never reset, so later valid calls cannot
        // repair the series.
        if (isBroken) return null

        return NotificationSchedule.Series(firstAfter, onDays, time, repeat)
    }

    /**
     * Setters report errors here instead of throwing, so a misconfigured series is only visible in
     * the log and as a null from build.
     */
    private fun broken(reason: String) {
        Log.e("PushSetup", "ошибка в цепочке: $reason")
        isBroken = true
    }

    private companion object {
        const val DEFAULT_FIRST_AFTER_HOURS = 24L
        val DEFAULT_TIME = LocalTime.of(17, 0)
    }
}
