package com.ixtenia.push.domain.model

import java.time.LocalDate
import java.time.MonthDay

/**
 * Календарная дата для расписания уведомления. Может быть разовой или повторяться каждый год.
 */
sealed interface CalendarDate {
    /** Разовая дата: только в этот день. */
    data class Once(val date: LocalDate) : CalendarDate

    /** Повтор каждый год в день [day] (месяц и день). */
    data class Yearly(val day: MonthDay) : CalendarDate
}
