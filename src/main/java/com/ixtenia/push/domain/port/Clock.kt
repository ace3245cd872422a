package com.ixtenia.push.domain.port

import java.time.Instant
import java.time.ZoneId

/**
 * Single source of "now" and of the device's time zone.
 */
interface Clock {
    /**
     * Schedule decisions read the time here so they all share one clock.
     */
    fun now(): Instant
    fun zone(): ZoneId
}
