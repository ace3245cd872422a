package com.ixtenia.push.domain.port

import com.ixtenia.push.domain.model.NotificationDecisions

/**
 * Storage of decisions for notifications. [save] replaces the entire set; [load] falls back
 * to the given defaults.
 */
interface NotificationDecisionsStore {
    /**
     * Returns the defaults when nothing has been saved yet.
     */
    fun load(defaults: NotificationDecisions): NotificationDecisions
    fun save(decisions: NotificationDecisions)

    /** Last saved signal that the user is subscribed. */
    val isSubscribed: Boolean
    /**
     * Persisted so a later recalculation can treat the user as subscribed.
     */
    fun saveSubscribed(isSubscribed: Boolean)
}
