/*
 * Contract for leaving the splash screen for the projects screen.
 */
package com.example.feature_splash.navigation

interface SplashNavigator {

	fun goToProjectsScreen()
}
