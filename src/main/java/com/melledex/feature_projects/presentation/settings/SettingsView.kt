/*
 * Callbacks the presenter drives: premium views, setup, opening links, messages.
 */
package com.melledex.feature_projects.presentation.settings

import android.net.Uri

interface SettingsView {
    fun hideAds()
    fun showAds()
    fun initView()
    fun openSiteByUri(uri: Uri)
    fun showText(text: String)
}
