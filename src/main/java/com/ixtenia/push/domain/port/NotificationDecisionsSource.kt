package com.ixtenia.push.domain.port

import com.ixtenia.push.domain.model.NotificationDecisions

/**
 * Source of notification decisions (price and visibility) from the remote server.
 * [fetch] returns a full set of decisions, which replace the previously saved ones.
 */
interface NotificationDecisionsSource {
    /**
     * Suspends for the network call; the result is saved whole over the previous decisions.
     */
    suspend fun fetch(): NotificationDecisions?
}
