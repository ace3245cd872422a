package com.ixtenia.push.data.config

import com.ixtenia.push.domain.model.AllowedRegions
import com.ixtenia.push.domain.model.Notification
import com.ixtenia.push.domain.model.NotificationDecisions

/** Результат разбора удалённого файла. */
data class ParsedNotificationConfig(
    /** Исходник конфигурации, может отсутствовать. */
    val remote: ConfigOrigin?,
    val regions: AllowedRegions,
    val notifications: List<Notification>,
    /** Решения по умолчанию. */
    val defaults: NotificationDecisions,
    /** Картинка для маленькой иконки уведомления. */
    val silhouetteIcon: String? = null,
    /** Цвет акцента уведомлений. */
    val accentColor: Int? = null,
    /** Лимит показанных за день уведомлений. */
    val maxPushesPerDay: Int? = null,
)
