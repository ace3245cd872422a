package com.ixtenia.push.domain.usecase

import com.ixtenia.push.domain.port.NotificationDecisionsStore
import com.ixtenia.push.domain.port.ShownNotificationsHistoryStore

/** Persistent storage: notification decisions and the chain history. */
class NotificationStorage(
    val decisions: NotificationDecisionsStore,
    val history: ShownNotificationsHistoryStore,
)
