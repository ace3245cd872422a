/*
 * Checks that all three ways of logging reach the BridgeAnalytics instance: the top-level logEvent
 * helper, the Analytics singleton and the helper that BridgeModule provides. That instance records
 * events and user properties so they can be inspected.
 */
package com.brimetor.bridge

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.brimetor.bridge.analytics.Analytics
import com.brimetor.bridge.analytics.BridgeAnalyticsImpl
import com.brimetor.bridge.analytics.EVENT_SHOW_OFFER
import com.brimetor.bridge.analytics.KEY_PLACE
import com.brimetor.bridge.analytics.KEY_SOURCE
import com.brimetor.bridge.analytics.logEvent
import com.brimetor.bridge.di.BridgeModule
import com.ixtenia.bridgeanalytics.BridgeAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class AnalyticsBridgeTest {

    private val sdk = BridgeAnalytics.instance

    @Test
    fun eventsAndUserPropertiesReachTheAnalyticsSdk() {
        // After the event name, the arguments alternate key and value. EVENT_SHOW_OFFER arrives as
        // offerShow, with source and place as its parameters.
        logEvent(EVENT_SHOW_OFFER, KEY_SOURCE, "offer", KEY_PLACE, "settings")
        assertEquals(
            BridgeAnalytics.Event("offerShow", mapOf("source" to "offer", "place" to "settings")),
            sdk.events.last(),
        )

        Analytics.getInstance().logEvent("push_open")
        // An event logged without parameters arrives with an empty map.
        assertEquals(BridgeAnalytics.Event("push_open", emptyMap()), sdk.events.last())

        val helper = BridgeModule.provideAnalytics()
        assertTrue(helper is BridgeAnalyticsImpl)
        helper.setUserProperty("notifications_enabled", "true")
        assertEquals("true", sdk.userProperties["notifications_enabled"])
    }
}
