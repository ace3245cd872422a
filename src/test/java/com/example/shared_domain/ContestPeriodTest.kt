/*
 * Checks that ContestPeriod.isFree includes FREE_END itself, excludes the day after it, and holds
 * for a fixed date inside the period.
 */
package com.example.shared_domain

import java.time.LocalDate
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ContestPeriodTest {
    @Test
    fun freeUpToAndIncludingTheEndDate() {
        assertTrue(ContestPeriod.isFree(ContestPeriod.FREE_END))
        assertFalse(ContestPeriod.isFree(ContestPeriod.FREE_END.plusDays(1)))
        assertTrue(ContestPeriod.isFree(LocalDate.of(2026, 1, 1)))
    }
}
