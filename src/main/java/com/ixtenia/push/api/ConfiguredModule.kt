package com.ixtenia.push.api

import com.ixtenia.push.data.render.NotificationIcons
import com.ixtenia.push.domain.model.NotificationCatalog
import com.ixtenia.push.domain.usecase.HandleNotificationTap
import com.ixtenia.push.domain.usecase.RecalculateNotificationSchedule
import com.ixtenia.push.domain.usecase.ShowNotification

/**
 * Собранные части модуля уведомлений.
 *
 * - [catalog] — каталог уведомлений.
 * - [recalculate] — пересчёт расписания.
 * - [showNotification] — показ уведомления.
 * - [handleTap] — обработка нажатия на уведомление.
 * - [icons] — значки уведомлений.
 */
internal class ConfiguredModule(
    val catalog: NotificationCatalog,
    val recalculate: RecalculateNotificationSchedule,
    val showNotification: ShowNotification,
    val handleTap: HandleNotificationTap,
    val icons: NotificationIcons,
)
