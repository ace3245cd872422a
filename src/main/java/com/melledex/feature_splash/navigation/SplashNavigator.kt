/*
 * Implemented by the host activity to leave the splash for the projects screen.
 */
package com.melledex.feature_splash.navigation

interface SplashNavigator {

    fun goToProjectsScreen()
}
