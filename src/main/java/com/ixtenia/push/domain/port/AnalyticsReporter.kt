package com.ixtenia.push.domain.port

import com.ixtenia.push.domain.model.PriceDisplayVariant

/**
 * Reports notification analytics: taps on a notification (with the price variant of a running
 * A/B test, if any) and whether the OS allows notifications.
 */
interface AnalyticsReporter {
    /**
     * Called only with a variant when the tapped notification's A/B test is running now; otherwise
     * null.
     */
    fun reportOpened(variant: PriceDisplayVariant?)

    fun reportNotificationsEnabled(enabled: Boolean)
}
