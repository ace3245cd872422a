package com.ixtenia.push.domain.port

import com.ixtenia.push.domain.model.Notification
import com.ixtenia.push.domain.model.PriceDisplayVariant
import java.time.Instant

/**
 * Presents the notification to the user (OS status bar) and removes presented ones.
 * [show] returns whether the notification was shown.
 */
interface NotificationPresenter {
    /** Whether the OS allows notifications (the user has not blocked them). */
    fun areNotificationsEnabled(): Boolean
    /**
     * Suspends because preparing the notification may download an image, allowed only when
     * mayDownloadImage is true.
     */
    suspend fun show(
        notification: Notification,
        variant: PriceDisplayVariant,
        plannedAt: Instant,
        mayDownloadImage: Boolean,
    ): Boolean
    /**
     * Removes notifications already shown in the status bar, not scheduled ones.
     */
    fun removeAll()
}
