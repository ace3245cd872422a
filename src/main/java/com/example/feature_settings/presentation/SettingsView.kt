/*
 * Callbacks the presenter uses to open links and switch ads on or off.
 */
package com.example.feature_settings.presentation

import android.net.Uri

interface SettingsView {

    fun openSiteByUri(uri: Uri)

    fun showOpenPrivacyPolicyFail()

    fun showAds()
    fun hideAds()
}
