package com.ixtenia.push.domain.model

import java.time.Instant
import java.time.LocalDate

/**
 * Builds the engine's show keys — the key *shapes* the engine records and the decision reads back.
 */
internal object NotificationShowKey {

    /**
     * Every key shape starts with the notification id, and isTriggered only looks for this marker,
     * so no other key shape may ever contain it.
     */
    private const val TRIGGER = ":trigger@"

    /** Key for the first show in [cycle]. */
    fun first(notificationId: String, cycle: Int = 0) = "${scope(notificationId, cycle)}:first"

    /** Key for a deferred show. */
    fun defer(notificationId: String) = "$notificationId:defer"

    /** Per-day key for day [day]. */
    fun day(notificationId: String, day: Int) = "$notificationId:d$day"

    /** Per-week key anchored at [date]. */
    fun weekly(notificationId: String, date: LocalDate) = "$notificationId:w$date"

    /** Per-date key. */
    fun date(notificationId: String, date: LocalDate) = "$notificationId:$date"

    /** Key for the step at [index] in [cycle]. */
    fun step(notificationId: String, index: Int, cycle: Int = 0) = "${scope(notificationId, cycle)}:s$index"

    /** Per-day key for the step at [index] on [date] in [cycle]. */
    fun stepAt(notificationId: String, index: Int, date: LocalDate, cycle: Int = 0) =
        "${scope(notificationId, cycle)}:s$index@$date"

    /** Session-defer marker key derived from [key]. */
    fun deferred(key: String) = "$key:deferred"

    /**
     * Per-occurrence key for an event-triggered show scheduled at [showAt].
     * The timestamp is part of the key so a *second* trigger of the same id records a new key
     * and isn't deduped against the first.
     */
    fun triggered(notificationId: String, showAt: Instant) =
        "$notificationId$TRIGGER${showAt.toEpochMilli()}"

    /**
     * Whether a recorded [key] is an event-triggered occurrence (from [triggered]) rather than a scheduled show.
     */
    fun isTriggered(key: String) = TRIGGER in key

    /** Tag for debug shows. */
    const val DEBUG = "debug"

    /**
     * Cycle 0 and negative cycles give the bare id, so first(id) and first(id, 0) give the same
     * key "id:first", while cycle 2 gives "id:c2:first". Keys written before any restart therefore
     * stay valid for cycle 0.
     */
    private fun scope(notificationId: String, cycle: Int) =
        if (cycle <= 0) notificationId else "$notificationId:c$cycle"
}
