/*
 * Turns the "schedule" part of a notification's JSON rules into a NotificationSchedule. An object
 * becomes a Series, an array becomes Steps, and anything else means trigger-only. parse hands off
 * to parseSeries or parseStep, and those call small readers for hours, day numbers, repeats,
 * calendar dates, weekday names, times of day and time spans. The readers return null on bad
 * input, mostly after logging under one tag, and each caller passes that null upward. The object
 * keeps no mutable state, so its parsers can be called in any order.
 */
package com.ixtenia.push.data.config

import android.util.Log

import com.ixtenia.push.domain.model.CalendarDate
import com.ixtenia.push.domain.model.MAX_SHOW_DELAY
import com.ixtenia.push.domain.model.NotificationSchedule
import com.ixtenia.push.domain.model.RepeatUnit
import com.ixtenia.push.domain.model.ScheduleStep
import com.ixtenia.push.domain.model.SeriesRepeat
import com.ixtenia.push.domain.model.ShowTimeWindow

import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDate
import java.time.LocalTime
import java.time.Month
import java.time.MonthDay
import java.time.YearMonth

import org.json.JSONObject

/**
 * Разбирает расписание показа пуша из объекта `notification` правил.
 *
 * Вернувший null разбор означает, что расписание не разобрано; все отказы
 * пишутся в журнал с тегом [TAG].
 */
internal object ScheduleParser {

    /**
     * Every log line in this object uses this tag, so a single filter shows all parse failures.
     */
    private const val TAG = "PushConfig"

    /**
     * Окно для серии без времени показа: [LocalTime.MIDNIGHT] с обеих сторон.
     */
    private val MIDNIGHT_WINDOW =
        ShowTimeWindow(from = LocalTime.MIDNIGHT, until = LocalTime.MIDNIGHT)

    /**
     * Разбирает поле `schedule`: объект — серия, массив — цепочка шагов,
     * отсутствие поля — показ только по триггеру.
     *
     * @return null, если расписание не разобрано.
     */
    fun parse(notification: JSONObject): NotificationSchedule? {
        // The object form is checked first and its result is returned as is, so an invalid series
        // yields null and the array branch is never tried.
        notification.objectOrNull("schedule")?.let { return parseSeries(it) }
        // The trigger-only schedule is returned exactly when objects yields null for this field.
        val items = notification.objects("schedule")
            ?: return NotificationSchedule.TriggeredOnly

        // The non-local return aborts the whole parse on the first bad step, so a schedule never
        // carries a partial list of steps.
        val steps = items.map { parseStep(it) ?: return null }
        return NotificationSchedule.Steps(
            steps,
            restart = notification.optBoolean("restart", false),
        )
    }

    /**
     * Разбирает серию; null, если какое-то из полей не разобрано.
     */
    fun parseSeries(series: JSONObject): NotificationSchedule.Series? {
        // An absent field gives a null delay, but a present and invalid one rejects the whole
        // series.
        val firstAfter = if (series.has("firstAfterHours"))
            hoursField(series) ?: return null else null
        // Each reader is tried in turn, and the first null ends the parse, so later fields are not
        // read or logged.
        val dayNumbers = dayNumbers(series) ?: return null
        val repeat = parseRepeat(series) ?: return null
        // This is null both when the series has no time at all and when "at" is present but
        // unreadable.
        val window = seriesTime(series)
        // Дни или повтор требуют времени показа.
        if (window == null && (dayNumbers.isNotEmpty() || repeat != SeriesRepeat.None)) {
            // Without days or a repeat, a missing time is allowed and the series falls back to the
            // midnight window.
            Log.e(TAG, "в цепочке нет времени показа: ожидается \"at\":\"HH:MM\" или \"window\": $series")
            return null
        }
        return NotificationSchedule.Series(
            firstAfter,
            dayNumbers,
            time = window ?: MIDNIGHT_WINDOW,
            repeat = repeat,
        )
    }

    /**
     * Разбирает поле `repeat` серии: строка "none" или объект с полем
     * `weekdays`, `monthDays`, `every` или `dates`. Что-то другое — null.
     */
    fun parseRepeat(source: JSONObject): SeriesRepeat? {
        // Отсутствие поля означает "не повторять".
        if (!source.has("repeat")) return SeriesRepeat.None

        // A value that is not an object is accepted only as the exact string "none"; any other
        // string, number or flag is rejected.
        val repeat = source.objectOrNull("repeat") ?: run {
            if (source.stringOrNull("repeat") == "none") return SeriesRepeat.None
            Log.e(TAG, "повтор не разобран, ожидается \"none\" или объект: $source")
            return null
        }
        // Первое найденное поле выбирает вид повтора, остальные игнорируются.
        return when {
            // The order of this when sets the precedence: weekdays, then monthDays, then every,
            // then dates.
            repeat.has("weekdays") ->
                weekdays(repeat)?.let { SeriesRepeat.Weekdays(it) }
            repeat.has("monthDays") ->
                numbers(repeat, "monthDays")?.let { SeriesRepeat.MonthDays(it.toSet()) }
            repeat.has("every") -> everyRepeat(repeat)
            repeat.has("dates") -> calendarDates(repeat)?.let { SeriesRepeat.Dates(it) }
            else -> {
                Log.e(TAG, "в повторе нет weekdays, monthDays, every или dates: $repeat")
                null
            }
        }
    }

    /**
     * Разбирает даты повтора; null, если хоть одна не разобрана.
     */
    private fun calendarDates(repeat: JSONObject): Set<CalendarDate>? {
        // mapNotNull drops every text that fails to parse, so a size mismatch shows that at least
        // one failed. For example, ["03-08","x"] gives 1 date against 2 texts, so the result is
        // null.
        val texts = repeat.strings("dates")
        val dates = texts.mapNotNull(::parseCalendarDate)
        if (dates.size != texts.size) {
            Log.e(TAG, "дата повтора не похожа на ММ-ДД или ГГГГ-ММ-ДД: $texts")
            return null
        }
        // Duplicates pass the size check and then collapse here: ["03-08","03-08"] becomes a
        // single yearly date.
        return dates.toSet()
    }

    /**
     * Разбирает календарную дату: два числа — ежегодная, три — разовая.
     */
    internal fun parseCalendarDate(text: String): CalendarDate? {
        // Any part that is not an integer returns null from the whole function, so " -05" (an
        // empty first part) and "3-8a" are both rejected.
        val parts = text.trim().split('-').map { it.toIntOrNull() ?: return null }
        return when (parts.size) {
            // "02-29" passes because the month's maximum length is used, whereas "2023-02-29"
            // fails in the three-part branch against that year's actual length.
            2 -> monthDayOrNull(parts[0], parts[1])?.let { CalendarDate.Yearly(it) }
            3 -> localDateOrNull(parts[0], parts[1], parts[2])?.let { CalendarDate.Once(it) }
            else -> null
        }
    }

    /**
     * Month.of is reached only after the month range check, so it cannot throw for a month of 0 or
     * 13.
     */
    private fun monthDayOrNull(month: Int, day: Int): MonthDay? =
        if (month in 1..12 && day in 1..Month.of(month).maxLength()) MonthDay.of(month, day)
        else null

    /**
     * The && chain runs in order, so YearMonth.of sees only a valid year and month and cannot
     * throw. "2024-02-29" passes because February 2024 has 29 days.
     */
    private fun localDateOrNull(year: Int, month: Int, day: Int): LocalDate? =
        if (year in 1..MAX_YEAR && month in 1..MONTHS_IN_YEAR &&
            day in 1..YearMonth.of(year, month).lengthOfMonth()
        ) LocalDate.of(year, month, day) else null

    private fun everyRepeat(repeat: JSONObject): SeriesRepeat.Every? {
        // The unit is read separately from the number, so a missing or unknown unit rejects the
        // repeat even when the number is valid.
        val length = repeat.intOrNull("every")
        val unit = repeat.stringOrNull("unit")?.let(::repeatUnitOf)
        if (length == null || unit == null) {
            Log.e(TAG, "повтор every не разобран, ожидается число и unit: day, week или month: $repeat")
            return null
        }
        return SeriesRepeat.Every(length, unit)
    }

    /**
     * Единица повтора по названию без учёта регистра; неизвестное название — null.
     */
    private fun repeatUnitOf(text: String): RepeatUnit? =
        when (text.trim().lowercase().removeSuffix("s")) {
            "day" -> RepeatUnit.DAYS
            "week" -> RepeatUnit.WEEKS
            "month" -> RepeatUnit.MONTHS
            else -> null
        }

    private fun hoursField(series: JSONObject): Duration? {
        // optDouble gives NaN for a missing or non-numeric value, and the NaN check catches that
        // case.
        val hours = series.optDouble("firstAfterHours")
        // The upper bound is MAX_SHOW_DELAY in whole hours, because toHours drops any remaining
        // minutes.
        if (hours.isNaN() || hours < 0 || hours > MAX_SHOW_DELAY.toHours()) {
            Log.e(TAG, "\"firstAfterHours\" не число часов в допустимых пределах: $series")
            return null
        }
        // The value is converted to seconds and the fraction is truncated: 1.5 hours becomes 5400
        // seconds.
        return Duration.ofSeconds((hours * SECONDS_IN_HOUR).toLong())
    }

    private fun dayNumbers(series: JSONObject): List<Int>? {
        // An absent field means no day numbers, unlike a present but malformed one, which gives
        // null.
        if (!series.has("onDays")) return emptyList()
        val days = numbers(series, "onDays") ?: return null
        // Порядок из конфига значения не имеет.
        return days.sorted()
    }

    /**
     * This reader is shared by onDays and monthDays and checks only that every element is an
     * integer.
     */
    private fun numbers(source: JSONObject, field: String): List<Int>? {
        val array = source.optJSONArray(field)
        val values = array?.let { a ->
            (0 until a.length()).mapNotNull { a.intOrNull(it) }
        }
        // The two sizes differ when intOrNull skipped any element. When the array is null, the
        // first test is true and short-circuits the second.
        if (array == null || values?.size != array.length()) {
            Log.e(TAG, "\"$field\" должно быть списком целых чисел: $source")
            return null
        }
        return values
    }

    /**
     * The same weekday names are accepted as in step days, with duplicates merged into the set.
     */
    private fun weekdays(repeat: JSONObject): Set<DayOfWeek>? {
        val texts = repeat.strings("weekdays")
        val days = texts.mapNotNull(::parseDay)
        if (days.size != texts.size) {
            Log.e(TAG, "среди дней недели повтора есть непонятное название: $texts")
            return null
        }
        return days.toSet()
    }

    /**
     * Время показа серии: одна точка из строкового поля или окно `window`.
     */
    private fun seriesTime(series: JSONObject): ShowTimeWindow? {
        // "at" wins over "window" when both are set. A single time becomes a window whose from and
        // until are equal.
        series.stringOrNull("at")?.let { text ->
            val time = parseTimeOfDay(text) ?: return null
            return ShowTimeWindow(time, time)
        }
        return series.objectOrNull("window")?.let(::parseWindow)
    }

    /**
     * Разбирает один шаг: `after`, `days` или `offset`, с необязательным
     * окном `window`.
     */
    private fun parseStep(step: JSONObject): ScheduleStep? {
        // An unreadable window rejects the step even for "after", which does not use the window.
        val window = step.objectOrNull("window")
            ?.let { parseWindow(it) ?: return null }
        // The order of this when sets the precedence: after, then days, then offset.
        return when {
            step.has("after") -> timeSpanField(step, "after")?.let { ScheduleStep.After(it) }
            step.has("days") ->
                parseDays(step)?.let { ScheduleStep.Weekly(it, window, step.optBoolean("repeat", true)) }
            step.has("offset") -> timeSpanField(step, "offset")?.let { ScheduleStep.Offset(it, window) }
            else -> {
                Log.e(TAG, "в шаге нет ни одного из полей ${listOf("after", "offset", "days")}: $step")
                null
            }
        }
    }

    /**
     * Читает интервал из поля; при отказе пишет в журнал.
     */
    private fun timeSpanField(step: JSONObject, field: String): Duration? {
        // A missing field and an unparsable text both give null here.
        val span = step.stringOrNull(field)?.let(::parseTimeSpan)
        if (span == null) Log.e(TAG, "\"$field$step")
        return span
    }

    private fun parseDays(step: JSONObject): Set<DayOfWeek>? {
        val texts = step.strings("days")
        val days = texts.mapNotNull(::parseDay)
        if (days.size != texts.size) {
            Log.e(TAG, "среди дней недели есть непонятное название: $texts")
            return null
        }
        return days.toSet()
    }

    private fun parseWindow(window: JSONObject): ShowTimeWindow? {
        // Both ends must be readable; the end time is read from the key "to".
        val from = window.stringOrNull("from")?.let(::parseTimeOfDay)
        val until = window.stringOrNull("to")?.let(::parseTimeOfDay)
        if (from == null || until == null) {
            Log.e(TAG, "$window")
            return null
        }
        return ShowTimeWindow(from, until)
    }

    /**
     * Три английские буквы или полное имя [DayOfWeek], в любом регистре.
     */
    internal fun parseDay(day: String): DayOfWeek? = when (day.trim().uppercase()) {
        "MON" -> DayOfWeek.MONDAY
        "TUE" -> DayOfWeek.TUESDAY
        "WED" -> DayOfWeek.WEDNESDAY
        "THU" -> DayOfWeek.THURSDAY
        "FRI" -> DayOfWeek.FRIDAY
        "SAT" -> DayOfWeek.SATURDAY
        "SUN" -> DayOfWeek.SUNDAY
        else -> DayOfWeek.entries.firstOrNull { it.name == day.trim().uppercase() }
    }

    /**
     * "07:30" или "07:30:15".
     */
    internal fun parseTimeOfDay(text: String): LocalTime? {
        // Fields may omit leading zeros, so "7:5" is 07:05. "24:00" fails the hour range and
        // returns null.
        val parts = text.trim().split(':').map { it.toIntOrNull() ?: return null }
        if (parts.size !in 2..3) return null
        val hour = parts[0]
        val minute = parts[1]
        // A two-part text gets zero seconds.
        val second = parts.getOrElse(2) { 0 }
        return if (hour !in 0..23 || minute !in 0..59 || second !in 0..59) null
        else LocalTime.of(hour, minute, second)
    }

    /**
     * `HH:MM` или `HH:MM:SS`, с днями впереди — `D.HH:MM:SS`.
     * Секунды могут быть дробными.
     */
    fun parseTimeSpan(value: String): Duration? {
        // Example: "1.02:30:15.5" has its dot before the first colon, so it splits into 1 day and
        // the clock "02:30:15.5".
        val s = value.trim()
        val colon = s.indexOf(':')
        val dot = s.indexOf('.')
        val days: Long
        val clock: String
        when {
            // Дни есть только при точке перед двоеточием.
            colon <= 0 || dot < 0 || dot >= colon -> {
                days = 0
                clock = s
            }
            else -> {
                days = s.substring(0, dot).toLongOrNull() ?: return null
                clock = s.substring(dot + 1)
            }
        }
        val parts = clock.split(':')
        if (parts.size !in 2..3) return null
        // Hours and minutes are not limited to clock ranges, so "30:90" means 30 hours and 90
        // minutes.
        val hours = parts[0].toLongOrNull() ?: return null
        val minutes = parts[1].toLongOrNull() ?: return null
        val seconds = if (parts.size == 3) parts[2].toDoubleOrNull() ?: return null else 0.0
        // Каждая часть должна лежать в пределах 0..MAX_TIME_SPAN_PART.
        if (listOf(days, hours, minutes).any { it !in 0L..MAX_TIME_SPAN_PART } ||
            seconds !in 0.0..MAX_TIME_SPAN_PART.toDouble()
        ) return null
        // Fractional seconds are truncated to whole milliseconds: 15.5 seconds adds 15500 ms.
        return Duration.ofDays(days)
            .plusHours(hours).plusMinutes(minutes).plusMillis((seconds * MILLIS_IN_SECOND).toLong())
    }

    private const val SECONDS_IN_HOUR = 3600
    private const val MILLIS_IN_SECOND = 1000
    private const val MONTHS_IN_YEAR = 12

    /**
     * This is the upper bound for a one-time date's year; the lower bound is 1.
     */
    private const val MAX_YEAR = 9999

    /**
     * This cap applies separately to days, hours, minutes and seconds in parseTimeSpan, and it
     * also rejects negative parts.
     */
    private const val MAX_TIME_SPAN_PART = 1_000_000L
}
