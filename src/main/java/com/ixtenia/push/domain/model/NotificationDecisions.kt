package com.ixtenia.push.domain.model

/**
 * Решения правил по уведомлениям.
 *
 * Ключ [entries] — id уведомления. Поле записи со значением `null` означает
 * «решения нет»: тогда берётся значение из [fallback].
 */
data class NotificationDecisions(
    val entries: Map<String, Entry>,
    val fallback: Entry = Entry(enabled = true, variant = PriceDisplayVariant.WITH_PRICE),
) {
    /** Разрешено ли показать [notificationId]. По умолчанию — да. */
    fun isEnabled(notificationId: String): Boolean =
        entries[notificationId]?.enabled ?: fallback.enabled ?: true

    /** Вариант показа цены для [notificationId]. По умолчанию — с ценой. */
    fun variant(notificationId: String): PriceDisplayVariant =
        entries[notificationId]?.variant ?: fallback.variant ?: PriceDisplayVariant.WITH_PRICE

    /** Приоритет для [notificationId] или `null`, если записи нет. */
    fun priority(notificationId: String): Int? = entries[notificationId]?.priority

    /** Копия решений с заменённым [fallback]. */
    fun withFallback(entry: Entry): NotificationDecisions =
        copy(fallback = entry)

    /**
     * Слить решения [upper] поверх текущих: для каждого поля записи побеждает
     * значение из [upper], если оно задано.
     */
    infix fun overriddenBy(upper: NotificationDecisions): NotificationDecisions {
        // The union keeps ids present on either side, so an id found only in the current decisions
        // survives the merge unchanged.
        val keys = entries.keys + upper.entries.keys
        val merged = keys.associateWith { key ->
            val left = entries[key]
            val right = upper.entries[key]
            // Each field is merged on its own: an upper entry that sets only priority still keeps
            // the lower enabled and variant values.
            Entry(
                enabled = right?.enabled ?: left?.enabled,
                variant = right?.variant ?: left?.variant,
                priority = right?.priority ?: left?.priority,
            )
        }
        // The fallback of the current decisions is kept; the fallback of upper is ignored.
        return copy(entries = merged)
    }

    /**
     * A null field means "no decision", so lookups fall through to fallback and then to the hard
     * default.
     */
    data class Entry(
        val enabled: Boolean? = null,
        val variant: PriceDisplayVariant? = null,
        val priority: Int? = null,
    )

    /**
     * DEFAULT and ALL_DISABLED differ only in fallback, so an entry with enabled=true still allows
     * an id under ALL_DISABLED.
     */
    companion object {
        /** Пустое решение: всё разрешено, вариант — с ценой. */
        val DEFAULT = NotificationDecisions(entries = emptyMap())

        /**
         * Все уведомления запрещены, вариант `WITH_PRICE`.
         *
         * Запрет задан через fallback с enabled=false при пустом `entries`,
         * поэтому `isEnabled` возвращает `false` для любого id.
         */
        val ALL_DISABLED = NotificationDecisions(
            entries = emptyMap(),
            fallback = Entry(enabled = false, variant = PriceDisplayVariant.WITH_PRICE),
        )
    }
}
