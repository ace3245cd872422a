package com.ixtenia.push.domain.port

import java.time.Instant

/**
 * Source of the app state:
 * * [isInForeground] — whether the app is currently in the foreground;
 * * [lastLaunchAt] — the moment of the last app launch, used as the schedule reference point.
 */
interface AppStateProvider {
    /**
     * Read on each access, so it reflects the state at the moment of the check.
     */
    val isInForeground: Boolean
    fun lastLaunchAt(): Instant
}
