package com.ixtenia.push.domain.model

import java.time.Instant

/**
 * The history of shows — which notifications were shown and when.
 *
 * - **[firstShownAt]** — the moment each item was first shown.
 * - **[lastShownAt]** — the moment each item was last shown.
 * - **[cycle]** — the cycle counter of each item.
 * - **[chainStartedAt]** — the start of each item's chain cycle.
 * - **[shownCount]** — how many times each item has been shown.
 */
data class ShownNotificationsHistory(
    val firstShownAt: Map<String, Instant>,
    val lastShownAt: Map<String, Instant> = emptyMap(),
    val cycle: Map<String, Int> = emptyMap(),
    val chainStartedAt: Map<String, Instant> = emptyMap(),
    val shownCount: Map<String, Int> = emptyMap(),
) {
    /**
     * An id with no recorded cycle counts as cycle 0 rather than null.
     */
    fun cycleOf(notificationId: String): Int = cycle[notificationId] ?: 0
    /**
     * An id absent from the map has never been shown, so it counts 0.
     */
    fun shownCountOf(notificationId: String): Int = shownCount[notificationId] ?: 0

    companion object {
        /**
         * All maps empty, so every lookup falls back to its default.
         */
        val EMPTY = ShownNotificationsHistory(emptyMap())
    }
}
