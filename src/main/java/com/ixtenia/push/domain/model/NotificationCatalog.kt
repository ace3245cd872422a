package com.ixtenia.push.domain.model

/**
 * Полный каталог уведомлений.
 *
 * @property notifications список уведомлений, с расписанием и контентом.
 * @property defaultDecisions решения по умолчанию (по умолчанию [NotificationDecisions.DEFAULT]).
 * @property commonRegions общие регионы, разрешённые для уведомлений каталога. [Notification.regions],
 *  если задан, переопределяет их, см. [AllowedRegions].
 * @property maxPushesPerDay глобальный предел уведомлений в день (`null` — без лимита);
 *  по умолчанию одно уведомление в день.
 */
data class NotificationCatalog(
    val notifications: List<Notification>,
    val defaultDecisions: NotificationDecisions = NotificationDecisions.DEFAULT,
    val commonRegions: AllowedRegions = AllowedRegions.ANYWHERE,
    val maxPushesPerDay: Int? = DEFAULT_MAX_PUSHES_PER_DAY,
) {
    /** Найти уведомление по стабильному [notificationId], или `null`. */
    fun find(notificationId: String): Notification? = notifications.firstOrNull { it.id == notificationId }

    /**
     * The default limit of 1 applies whenever maxPushesPerDay is not passed; only an explicit null
     * removes the global limit.
     */
    internal companion object {
        /** Дефолт глобального лимита: одно уведомление в день. */
        const val DEFAULT_MAX_PUSHES_PER_DAY: Int = 1
    }
}
