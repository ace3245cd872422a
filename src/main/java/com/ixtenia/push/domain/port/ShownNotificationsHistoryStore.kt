package com.ixtenia.push.domain.port

import com.ixtenia.push.domain.model.PlannedNotificationShow
import com.ixtenia.push.domain.model.ShownNotificationsHistory
import java.time.Instant

/**
 * Record of shown notifications: which chain already had a show and when, and which notification-ids
 * have been shown at all.
 *
 * [recordShown]/[startChain] do not protect against two concurrent showers; [claim] is the
 * guard against double showing.
 */
interface ShownNotificationsHistoryStore {
    /**
     * Records only the show; it does not stop a concurrent show of the same key, which needs
     * claim.
     */
    fun recordShown(notificationId: String, shownAt: Instant, startsChain: Boolean = true): Boolean
    fun startChain(notificationId: String, startedAt: Instant)
    /**
     * Resets an exhausted chain so its notifications can be planned again.
     */
    fun startNewCycle(notificationId: String)
    /**
     * Returns the current record; the caller takes fresh snapshots after starting chains or
     * cycles.
     */
    fun history(): ShownNotificationsHistory

    /** Guard against double showing. Returns true if the caller has captured [key] and must
     * [release] it; false if someone has already captured it. */
    fun claim(key: String): Boolean

    /** Returns a claimed [key]. */
    fun release(key: String)

    /** Whether the show under [key] has already happened. */
    fun isShown(key: String): Boolean

    /** All shown keys. */
    fun shownKeys(): Set<String>

    /** Remembers an off-schedule show waiting for its moment. */
    fun rememberOffScheduleShow(show: PlannedNotificationShow)

    /** All off-schedule shows that are still remembered. */
    fun offScheduleShows(): List<PlannedNotificationShow>

    /** Removes the off-schedule show remembered under [key]. */
    fun forgetOffScheduleShow(key: String)

}
