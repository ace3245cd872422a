/*
 * Callbacks the presenter uses to drive the app list screen: toggling the empty state, setting the
 * list contents and launching a share.
 */
package com.example.feature_contest.presentation.apps

import android.net.Uri
import com.example.feature_contest.domain.AppEntity

interface ListOfAppsView {
    fun showEmptyApp()
    fun hideEmptyApps()
    fun setListOfApps(listOfApps: List<AppEntity>)
    fun openAppByPackageName(packageName: String, userName: String, uris: ArrayList<Uri>)
}
