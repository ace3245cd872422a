package com.ixtenia.push.domain.model

/** Outcome of the show decision. */
sealed interface NotificationShowDecision {
    /** Place the notification. */
    data object Show : NotificationShowDecision

    /** Leave it; re-evaluate [hours] from now. */
    data class Defer(val hours: Long) : NotificationShowDecision

    /** Drop it, for the given [reason]. */
    data class Skip(val reason: String) : NotificationShowDecision
}
