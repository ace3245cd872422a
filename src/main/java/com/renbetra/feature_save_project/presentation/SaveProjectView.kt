/*
 * Contract the presenter calls to show project data, share a content URI with a chooser title, and
 * toggle the name and exit dialogs.
 */
package com.renbetra.feature_save_project.presentation

import android.net.Uri

interface SaveProjectView {
    fun setProjectName(name: String): Unit?
    fun setProjectPreview(path: String)
    fun shareProject(uri: Uri, name: String)
    fun showProjectNameDialog(): Unit?
    fun hideProjectNameDialog(): Unit?
    fun showExitDialog(): Unit?
    fun hideExitDialog(): Unit?
}
