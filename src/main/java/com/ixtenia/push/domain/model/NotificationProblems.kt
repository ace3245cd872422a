/*
 * Checks a notification and its schedule and returns one readable problem text, or null when every
 * checked field passes. The notification check covers the id, the texts and the show limit, then
 * hands off to the schedule check. The schedule check picks a private helper by schedule kind, and
 * those helpers share limits derived from MAX_SHOW_DELAY. Every check returns on the first
 * failure, so only one message comes back even when several fields are wrong.
 */
package com.ixtenia.push.domain.model

import java.time.Duration

/** Наибольшая допустимая задержка показа. */
val MAX_SHOW_DELAY: Duration = Duration.ofDays(3650)
/**
 * For 3650 days these come to 87600 hours and 3650 days, used where a field holds a plain number
 * instead of a Duration.
 */
private val MAX_DELAY_HOURS = MAX_SHOW_DELAY.toHours()
private val MAX_DELAY_DAYS = MAX_SHOW_DELAY.toDays()
/** Наибольший интервал повтора. */
private const val MAX_REPEAT_COUNT = 3650
private const val MAX_MONTH_DAY = 31
/** Символы, запрещённые в id уведомления. */
private const val FORBIDDEN_IN_ID = ":|\n"

/**
 * Разборчивое описание проблемы или `null`, если с полями всё в порядке.
 */
fun Notification.problemOrNull(): String? {
    if (id.isBlank()) return "пустое имя"
    // A blank id is rejected first, so an id made only of spaces reports the empty-name text
    // rather than this one.
    if (id.any { it in FORBIDDEN_IN_ID }) return "имя содержит ':', '|' или перенос строки"
    if (contentByVariant.isEmpty()) return "нет текстов"
    // A null limit passes, and so does zero.
    if (maxShows != null && maxShows < 0) return "лимит показов меньше нуля: $maxShows"
    return schedule.problemOrNull()
}

/**
 * The when has no else branch, so every new schedule kind needs its own branch here.
 */
fun NotificationSchedule.problemOrNull(): String? = when (this) {
    NotificationSchedule.TriggeredOnly -> null
    is NotificationSchedule.DeferAfterLastLaunch -> hoursProblemOrNull(deferHours)
    is NotificationSchedule.Weekday -> timeOfDayProblemOrNull(atHour, atMinute)
    is NotificationSchedule.Series -> seriesProblemOrNull(this)
    is NotificationSchedule.Steps -> stepsProblemOrNull(this)
}

private fun seriesProblemOrNull(series: NotificationSchedule.Series): String? {
    // Без первого показа, дней и повтора цепочка не покажется ни разу.
    if (series.firstAfter == null
        && series.onDays.isEmpty()
        && series.repeat == SeriesRepeat.None
    ) return "в цепочке нет ни одного показа"
    for (day in series.onDays) {
        // The first day outside the range fails the check, and the message shows the whole day
        // list.
        if (day !in 0L..MAX_DELAY_DAYS) return "день показа вне 0..$MAX_DELAY_DAYS: ${series.onDays}"
    }
    // The inner return leaves seriesProblemOrNull, so a delay problem is reported before any
    // window or repeat problem.
    series.firstAfter?.let { delayProblemOrNull(it)?.let { p -> return p } }
    windowProblemOrNull(series.time)?.let { p -> return p }
    return repeatProblemOrNull(series.repeat)
}

private fun repeatProblemOrNull(repeat: SeriesRepeat): String? = when (repeat) {
    SeriesRepeat.None -> null
    is SeriesRepeat.Weekdays ->
        if (repeat.days.isEmpty()) "повтор по дням недели без дней" else null
    is SeriesRepeat.MonthDays -> when {
        repeat.days.isEmpty() -> "повтор по числам месяца без чисел"
        // With days [1, 32], 32 falls outside the range and the whole list is reported.
        repeat.days.any { it !in 1..MAX_MONTH_DAY } ->
            "число месяца вне 1..$MAX_MONTH_DAY: ${repeat.days}"
        else -> null
    }
    is SeriesRepeat.Dates -> if (repeat.dates.isEmpty()) "повтор по датам без дат" else null
    is SeriesRepeat.Every ->
        if (repeat.count !in 1..MAX_REPEAT_COUNT) {
            "повтор раз в ${repeat.count} вне 1..$MAX_REPEAT_COUNT"
        } else null
}

private fun stepsProblemOrNull(schedule: NotificationSchedule.Steps): String? {
    if (schedule.steps.isEmpty()) return "расписание без шагов"
    // Only the first failing step is reported, and later steps are not checked.
    return schedule.steps.firstNotNullOfOrNull { step -> stepProblemOrNull(step) }
}

private fun stepProblemOrNull(step: ScheduleStep): String? = when (step) {
    is ScheduleStep.After -> delayProblemOrNull(step.delay)
    is ScheduleStep.Offset ->
        delayProblemOrNull(step.offset) ?: step.window?.let { windowProblemOrNull(it) }
    is ScheduleStep.Weekly ->
        when {
            step.days.isEmpty() -> "шаг по дням недели без дней"
            else -> step.window?.let { windowProblemOrNull(it) }
        }
}

private fun windowProblemOrNull(window: ShowTimeWindow): String? =
    if (window.until.isBefore(window.from)) "окно кончается раньше, чем начинается: " +
        "${window.from}..${window.until}"
    else null

private fun timeOfDayProblemOrNull(hour: Int, minute: Int): String? = when {
    hour !in 0..23 -> "час показа вне суток: $hour"
    minute !in 0..59 -> "минута показа вне часа: $minute"
    else -> null
}

private fun hoursProblemOrNull(hours: Long): String? =
    if (hours !in 0..MAX_DELAY_HOURS) "задержка $hours ч вне 0..$MAX_DELAY_HOURS" else null

/**
 * Zero and exactly MAX_SHOW_DELAY pass, while Duration.ofDays(3651) fails.
 */
private fun delayProblemOrNull(delay: Duration): String? =
    if (delay.isNegative || delay > MAX_SHOW_DELAY) "задержка $delay вне 0..$MAX_SHOW_DELAY"
    else null
