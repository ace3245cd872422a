/*
 * Dagger module that supplies the AnalyticsHelper for injection.
 */
package com.brimetor.bridge.di

import com.ixtenia.bridgeanalytics.BridgeAnalytics
import com.brimetor.bridge.analytics.AnalyticsHelper
import com.brimetor.bridge.analytics.BridgeAnalyticsImpl

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object BridgeModule {

    /**
     * Singleton within its component, and a separate object from the one Analytics.instance
     * builds, though both wrap BridgeAnalytics.instance.
     */
    @Singleton
    @Provides
    fun provideAnalytics(): AnalyticsHelper {
        return BridgeAnalyticsImpl(BridgeAnalytics.instance)
    }
}
