/*
 * Lists what the presenter can ask of the screen: the contest banner, the project name and
 * preview, sharing, and the two dialogs.
 */
package com.example.feature_save_project.presentation

import android.net.Uri

interface SaveProjectView {
    fun showAutumnContestBanner()
    fun setProjectPreview(path: String)
    fun setProjectName(name: String?): Unit?
    fun shareProject(uri: Uri, name: String)
    fun showProjectNameDialog(): Unit?
    fun hideProjectNameDialog(): Unit?
    fun showExitDialog(): Unit?
    fun hideExitDialog(): Unit?
}
