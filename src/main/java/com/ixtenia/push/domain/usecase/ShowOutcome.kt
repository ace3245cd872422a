package com.ixtenia.push.domain.usecase

import com.ixtenia.push.domain.model.PriceDisplayVariant

/**
 * Result of one ShowNotification call; only Shown means a notification reached the presenter
 * successfully.
 */
sealed interface ShowOutcome {
    data class Shown(val variant: PriceDisplayVariant) : ShowOutcome

    /**
     * Holds the policy's reason, "daily_limit" or SKIP_APP_CONDITION.
     */
    data class Skipped(val reason: String) : ShowOutcome

    /** The policy postponed the show. */
    data object Deferred : ShowOutcome

    /**
     * A trigger with a positive delay was handed to the scheduler; nothing is shown yet.
     */
    data object Scheduled : ShowOutcome

    /** The key was already shown or claimed. */
    data object AlreadyShown : ShowOutcome

    /** The triggered key is no longer among the off-schedule shows. */
    data object Superseded : ShowOutcome

    /** The catalog has no notification with the requested id. */
    data object UnknownNotification : ShowOutcome

    /** The presenter did not show the notification. */
    data object NotPresented : ShowOutcome
}
