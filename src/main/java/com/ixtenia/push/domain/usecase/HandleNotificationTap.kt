package com.ixtenia.push.domain.usecase

import com.ixtenia.push.domain.model.NotificationCatalog
import com.ixtenia.push.domain.model.PriceDisplayVariant
import com.ixtenia.push.domain.port.AnalyticsReporter

/**
 * Counts taps on notifications through [AnalyticsReporter]. Returns the
 * [PriceDisplayVariant] to hand to the app, or null if the notification has no A/B test running now.
 */
class HandleNotificationTap(
    private val catalog: NotificationCatalog,
    private val analytics: AnalyticsReporter,
) {
    /**
     * A variant is passed on only if the notification is still in the catalog and its A/B test is
     * running; an unknown id or a finished test gives null.
     */
    operator fun invoke(notificationId: String, variant: PriceDisplayVariant?): PriceDisplayVariant? {
        val active = variant?.takeIf {
            catalog.find(notificationId)?.isAbTestRunning == true
        }
        analytics.reportOpened(active)
        return active
    }
}
