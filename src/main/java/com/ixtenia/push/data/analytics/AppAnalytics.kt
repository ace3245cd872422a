/*
 * Reports push opens and the notifications-enabled property through callbacks the host assigns at
 * runtime. A report whose callback is still null is dropped without error.
 */
package com.ixtenia.push.data.analytics

import com.ixtenia.push.domain.model.PriceDisplayVariant
import com.ixtenia.push.domain.port.AnalyticsReporter

object AppAnalytics: AnalyticsReporter {

    const val EVENT_PUSH_OPEN = "push_open"
    const val PARAM_PUSH_TYPE = "push.type"
    const val PROPERTY_NOTIFICATIONS_ENABLED = "notifications_enabled"
    private const val ON = "on"
    private const val OFF = "off"

    @Volatile var bridgeListener: ((String, Map<String, String>) -> Unit)? = null

    @Volatile var eventSink: ((name: String, params: Map<String, String>) -> Unit)? = null
    @Volatile var propertySink: ((name: String, value: String) -> Unit)? = null

    /**
     * A null variant gives an empty map, so the open event still fires, just without a push.type
     * parameter.
     */
    fun openedParams(variant: PriceDisplayVariant?): Map<String, String> =
        variant?.let { mapOf(PARAM_PUSH_TYPE to it.jsonValue) } ?: emptyMap()

    override fun reportOpened(variant: PriceDisplayVariant?) {
        val params = openedParams(variant)
        // The same params map goes first to eventSink, then to bridgeListener.
        eventSink?.invoke(EVENT_PUSH_OPEN, params)
        bridgeListener?.invoke(EVENT_PUSH_OPEN, params)
    }

    override fun reportNotificationsEnabled(enabled: Boolean) {
        propertySink?.invoke(PROPERTY_NOTIFICATIONS_ENABLED, if (enabled) ON else OFF)
    }
}
