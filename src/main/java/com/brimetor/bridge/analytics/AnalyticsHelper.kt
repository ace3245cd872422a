/*
 * Interface for logging events with string parameters and setting user properties.
 */
package com.brimetor.bridge.analytics

interface AnalyticsHelper {
    fun logEvent(event: String, params: Map<String, String> = emptyMap())
    fun setUserProperty(name: String, value: String)
}
