package com.ixtenia.push.data.system

import com.ixtenia.push.domain.port.Clock
import java.time.Instant
import java.time.ZoneId

/** Часы и часовой пояс устройства. */
internal object DeviceClock : Clock {
    override fun now(): Instant = Instant.now()

    /** Read on each call, so a zone change on the device applies to the next decision. */
    override fun zone(): ZoneId = ZoneId.systemDefault()
}
