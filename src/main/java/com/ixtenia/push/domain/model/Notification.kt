package com.ixtenia.push.domain.model

import java.time.Duration

/**
 * Одно уведомление каталога: расписание и контент (в том числе по A/B-вариантам).
 *
 * @property id стабильный идентификатор уведомления.
 * @property contentByVariant контент под каждый [PriceDisplayVariant].
 * @property schedule расписание уведомления.
 * @property minGap минимальная пауза перед показом (`null` — без паузы).
 * @property regions страны, в которых это уведомление разрешено (`null` — использует
 *  [NotificationCatalog.commonRegions]).
 * @property maxShows необязательный лимит показов этого уведомления (`null` — без лимита).
 */
data class Notification(
    val id: String,
    val contentByVariant: Map<PriceDisplayVariant, NotificationContent>,
    val schedule: NotificationSchedule,
    val minGap: Duration? = null,
    val regions: AllowedRegions? = null,
    val maxShows: Int? = null,
    val oncePerDay: Boolean = true,
    val priority: Int = 0,
) {
    /**
     * Контент этого уведомления под [variant]. Если под этот вариант контента нет — отдаёт первый
     * доступный, а если контента нет вовсе — `null`.
     */
    fun content(variant: PriceDisplayVariant): NotificationContent? =
        contentByVariant[variant] ?: contentByVariant.values.firstOrNull()

    /** Идёт ли по этому уведомлению A/B-тест (контент отличается между вариантами). */
    val isAbTestRunning: Boolean get() = contentByVariant.values.distinct().size > 1

    /** Разрешено ли уведомление в стране [country], по своим [regions] или по [common]. */
    fun allowedIn(country: String?, common: AllowedRegions): Boolean = (regions ?: common).isAllowed(country)
}
