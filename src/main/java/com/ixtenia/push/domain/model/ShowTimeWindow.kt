package com.ixtenia.push.domain.model

import java.time.LocalTime

/**
 * Daily time window `[from, until]`; a single moment within it is picked deterministically by a
 * seed (see [momentAt]).
 */
data class ShowTimeWindow(val from: LocalTime, val until: LocalTime) {
    /** Window length in seconds; zero or negative when [until] is not after [from]. */
    val seconds: Long
        get() = (until.toSecondOfDay() - from.toSecondOfDay()).toLong()

    /**
     * A deterministic moment within the window for the given [seed]. A window with no positive
     * length always returns [from].
     */
    fun momentAt(seed: String): LocalTime = when {
        // Modulo seconds + 1 makes until itself reachable; floorMod keeps a negative hashCode
        // non-negative. For 10:00 to 10:00:59, offsets run 0..59.
        seconds <= 0 -> from
        else -> from.plusSeconds(Math.floorMod(seed.hashCode().toLong(), seconds + 1))
    }
}
