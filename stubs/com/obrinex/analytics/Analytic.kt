// Stand-in for the SDK maker's analytics module (not served by any registry): app events go on the SDK's event bus.
package com.obrinex.analytics

import com.obrinex.rxbase.Rx

/** Each logged event is published as "log_event" (event_name, parameters); the ad manager's banner spaces react to it. */
object Analytic {
    private val logger = LoggerApi()

    @JvmStatic
    fun getLoggerApi(): LoggerApi = logger

    class LoggerApi {
        fun logEvent(event: String) = logEvent(event, HashMap())

        fun logEvent(event: String, parameters: Map<String, Any>) {
            Rx.publish("log_event", "eco-analytics", "event_name", event, "parameters", HashMap(parameters))
        }
    }
}
