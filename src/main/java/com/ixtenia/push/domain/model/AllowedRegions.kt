package com.ixtenia.push.domain.model

/**
 * Где разрешено показывать уведомление, по коду страны пользователя (например "RU", "TR").
 *
 * Задаётся картой стран ([allowed]). Всё, чего в ней нет, получает значение по умолчанию
 * ([allowedByDefault], по умолчанию `true`). Значит:
 *  - чёрный список: `AllowedRegions(allowed = mapOf("RU" to false))` — покажем везде, кроме РФ;
 *  - белый список: `AllowedRegions(allowed = mapOf("TR" to true, "KZ" to true), allowedByDefault = false)`
 *    — покажем только в Турции и Казахстане.
 *
 * Если код страны не задан, [isAllowed] = [allowedByDefault]. Пустая строка приравнивается к отсутствию.
 *
 * Регистр кода страны значения не имеет (`"ru"` == `"RU"`).
 * @see NotificationCatalog.commonRegions
 * @see Notification.regions
 */
data class AllowedRegions(
    val allowed: Map<String, Boolean>,
    val allowedByDefault: Boolean = true,
) {
    /** Можно ли показывать уведомление пользователю из страны [country]. */
    fun isAllowed(country: String?): Boolean {
        // Null, empty or blank codes skip the lookup and fall back to allowedByDefault.
        // Uppercasing makes "ru" and "RU" hit the same key, so map keys must be uppercase or they
        // never match.
        val code = country?.takeIf { it.isNotBlank() }?.uppercase() ?: return allowedByDefault
        // A country absent from the map also gets allowedByDefault; only an explicit entry
        // overrides it.
        return allowed[code] ?: allowedByDefault
    }

    /**
     * ANYWHERE has an empty map and default true, so isAllowed returns true for every country,
     * including null.
     */
    companion object {
        /** Разрешено везде. */
        val ANYWHERE: AllowedRegions = AllowedRegions(allowed = emptyMap())
    }
}
