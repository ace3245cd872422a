/*
 * Builds SplashPresenter by casting the activity to SplashNavigator, so the host activity must
 * implement it. The ecosystem repository is taken from the application context.
 */
package com.melledex.feature_splash.di

import android.app.Activity
import com.brimetor.ecosystem.di.EcosystemDependencyFactory
import com.melledex.feature_splash.navigation.SplashNavigator
import com.melledex.feature_splash.presentation.SplashPresenter

class SplashDependencyFactory {
    fun provideSplashPresenter(activity: Activity): SplashPresenter {
        return SplashPresenter(
            navigator = (activity as SplashNavigator),
            ecosystemRepository = EcosystemDependencyFactory.provideEcosystemRepository(
                activity.applicationContext
            )
        )
    }
}
