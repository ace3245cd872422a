/*
 * Callback implemented by the host activity that lets the settings screen navigate back.
 */
package com.renbetra.feature_settings.navigation

interface SettingsNavigator {
    fun goToBackFromSettings()
}
