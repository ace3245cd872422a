/*
 * Callbacks the presenter uses to show apps, toggle the empty state and open a chosen app.
 */
package com.renbetra.feature_contest.presentation.apps

import android.net.Uri
import com.renbetra.feature_contest.domain.AppEntity

interface ListOfAppsView {

    fun setListOfApps(listOfApps: List<AppEntity>)
    fun showEmptyApp(): Unit?
    fun hideEmptyApps(): Unit?
    fun openAppByPackageName(packageName: String, userName: String, uri: Uri)
}
