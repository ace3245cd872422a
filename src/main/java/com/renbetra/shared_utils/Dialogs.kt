/*
 * Builds an alert dialog that tells the user there is no internet connection, using titles and
 * texts from the shared resources module.
 */
package com.renbetra.shared_utils

import android.content.Context

import androidx.appcompat.app.AlertDialog

import com.renbetra.shared_resources.R

object Dialogs {

    /**
     * Returns the dialog created but not shown, so the caller must call show; the OK button only
     * dismisses it.
     */
    fun internetConnection(context: Context): AlertDialog {
        return AlertDialog.Builder(context)
            .setTitle(R.string.attention)
            .setMessage(R.string.no_internet_connection)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .create()
    }
}
