package com.ixtenia.push.domain.policy

import com.ixtenia.push.domain.model.Notification
import com.ixtenia.push.domain.model.NotificationDecisions
import com.ixtenia.push.domain.model.ShownNotificationsHistory
import java.time.Instant
import java.time.ZoneId

/**
 * Входные данные одного запроса на показ уведомления: само уведомление, текущие время и часовой
 * пояс, статус подписки, флаг foreground, разрешение на показ в регионе, решения
 * [NotificationDecisions] и история показанных уведомлений.
 */
data class ShowRequest(
    val notification: Notification,
    val now: Instant,
    val zone: ZoneId,
    val isSubscribed: Boolean,
    val isAppInForeground: Boolean,
    val isAllowedInRegion: Boolean,
    val decisions: NotificationDecisions,
    val history: ShownNotificationsHistory,
)
