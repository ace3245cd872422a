package com.ixtenia.push.domain.model

import java.time.Instant

/**
 * One concrete upcoming delivery of a notification.
 *
 * @property notificationId Stable notification id.
 * @property showAt Planned instant of the show.
 * @property key Deduplication key of the show.
 */
data class PlannedNotificationShow(
    val notificationId: String,
    val showAt: Instant,
    val key: String,
)
