package com.ixtenia.push.domain.policy

import com.ixtenia.push.domain.model.Notification
import com.ixtenia.push.domain.model.NotificationDecisions
import com.ixtenia.push.domain.model.ShownNotificationsHistory
import java.time.Instant

/**
 * Всё, что нужно политике, чтобы спланировать показы уведомлений.
 */
data class ScheduleRequest(
    val now: Instant,
    val lastLaunchAt: Instant,
    val notifications: List<Notification>,
    val decisions: NotificationDecisions,
    val history: ShownNotificationsHistory,
    val isSubscribed: Boolean,
    val shownKeys: Set<String> = emptySet(),
    val location: ScheduleLocation = ScheduleLocation(),
)
