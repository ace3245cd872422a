/*
 * Tells whether a date, today by default, is on or before FREE_END.
 */
package com.example.shared_domain

import java.time.LocalDate

object ContestPeriod {
    val FREE_END: LocalDate = LocalDate.of(2026, 11, 30)

    fun isFree(today: LocalDate = LocalDate.now()): Boolean = !today.isAfter(FREE_END)
}
