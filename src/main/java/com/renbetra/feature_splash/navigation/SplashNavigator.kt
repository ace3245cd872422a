/*
 * Callback the host activity implements so the splash screen can move on.
 */
package com.renbetra.feature_splash.navigation

interface SplashNavigator {
    fun goToProjectsScreen()
}
