/*
 * Lazily creates one AnalyticsHelper on first access; Java callers reach it through helper().
 */
package com.brimetor.bridge.analytics

import com.ixtenia.bridgeanalytics.BridgeAnalytics

object Analytics  {
    val instance: AnalyticsHelper by lazy {
        BridgeAnalyticsImpl(BridgeAnalytics.instance)
    }

    @JvmName("helper")
    fun getInstance(): AnalyticsHelper = instance
}
