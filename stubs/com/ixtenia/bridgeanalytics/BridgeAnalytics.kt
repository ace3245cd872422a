// Stand-in for the analytics SDK (no analytics service here): it records and logs each event and user property it is sent.
package com.ixtenia.bridgeanalytics

import android.app.Application
import android.util.Log
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class BridgeAnalytics private constructor() {

    data class Event(val name: String, val params: Map<String, String>)

    val events: MutableList<Event> = CopyOnWriteArrayList()
    val userProperties: MutableMap<String, String> = ConcurrentHashMap()

    fun logEvent(name: String, params: Map<String, String>) {
        events += Event(name, params.toMap())
        Log.i(TAG, "event $name $params")
    }

    fun setUserProperty(name: String, value: String) {
        userProperties[name] = value
        Log.i(TAG, "user property $name=$value")
    }

    companion object {
        private const val TAG = "BridgeAnalytics"

        val instance = BridgeAnalytics()

        fun init(application: Application) {
            Log.i(TAG, "initialised for ${application.packageName}")
        }
    }
}
