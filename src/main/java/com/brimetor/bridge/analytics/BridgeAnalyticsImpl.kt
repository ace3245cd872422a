/*
 * Adapts AnalyticsHelper to the BridgeAnalytics SDK, passing each event name, parameter map and
 * user property through unchanged, with no filtering or buffering.
 */
package com.brimetor.bridge.analytics

import com.ixtenia.bridgeanalytics.BridgeAnalytics

/**
 * Hands every event and user property on to the analytics SDK.
 */
class BridgeAnalyticsImpl(private val analytics: BridgeAnalytics) : AnalyticsHelper {

    override fun logEvent(event: String, params: Map<String, String>) {
        analytics.logEvent(event, params)
    }

    override fun setUserProperty(name: String, value: String) {
        analytics.setUserProperty(name, value)
    }
}
