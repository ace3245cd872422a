package com.ixtenia.push.domain.model

import java.time.DayOfWeek
import java.time.Duration

/**
 * A delivery step — how to reach the moment at which the step is shown.
 */
sealed interface ScheduleStep {
    /** Step shifted by [offset], optionally within a [window]. */
    data class Offset(val offset: Duration, val window: ShowTimeWindow? = null) : ScheduleStep
    /** Weekly step — one of [days], optionally within a [window] and optionally [repeat]ed. */
    data class Weekly(val days: Set<DayOfWeek>, val window: ShowTimeWindow? = null, val repeat: Boolean = true) :
        ScheduleStep
    /** Relative step — [delay] after the previous step. */
    data class After(val delay: Duration) : ScheduleStep
}
