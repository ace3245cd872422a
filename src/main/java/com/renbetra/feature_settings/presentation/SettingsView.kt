/*
 * Screen actions the presenter requests: ad visibility, opening links and a failure toast.
 */
package com.renbetra.feature_settings.presentation

import android.net.Uri

interface SettingsView {
    fun hideAds()
    fun showAds()
    fun openSiteByUri(uri: Uri)
    fun showOpenPrivacyPolicyFail()
}
