/*
 * Declares the one navigation action the settings screen needs, which is leaving it.
 */
package com.example.feature_settings.navigation

interface SettingsNavigator {

    fun goToBackFromSettings()
}
