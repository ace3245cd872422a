package com.ixtenia.push.domain.port

import com.ixtenia.push.domain.model.PlannedNotificationShow
import com.ixtenia.push.domain.model.PriceDisplayVariant
import java.time.Instant

/**
 * Takes a ready plan of planned shows and turns it into the OS's actual delivery queue.
 */
interface NotificationScheduler {
    /**
     * Adds one planned show without touching the rest of the queue.
     */
    fun schedule(planned: PlannedNotificationShow)

    /** Schedules a check of a single notification at the show moment. */
    fun scheduleCheck(notificationId: String, showAt: Instant, variant: PriceDisplayVariant?)
    /** Replaces the entire notification schedule. */
    fun replaceAll(planned: List<PlannedNotificationShow>)
    /**
     * Drops every queued delivery; shown notifications stay until removed by the presenter.
     */
    fun cancelAll()
}
